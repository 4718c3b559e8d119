/*
 * Exposes one KPI's current value, its target, and the start and end of its "acceptable" and
 * "warning" ranges as XsDecimal objects, all read from one KpiBean that is loaded lazily. Every
 * getter first checks a shared refresh flag; the first getter to run calls
 * refreshK_Total_No_Of_Inactive_Patient_In_OH and clears the flag, so later getters on the same
 * instance reuse that bean. The range getters scan the bean's range list for a fixed range id, and
 * if nothing matches they report through MCExceptionHandler and then throw
 * StopFurtherExecutionException. When a value, target or range bound is null, the matching
 * MCExceptionHandler method is called, and if it returns normally the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.List;
import java.util.logging.Logger;

public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {

    /**
     * Used as the source class only in the FINER "value received" messages, while entry and exit
     * messages use LOGGER_NAME, so one call can log under two different class labels.
     */
    private final String CLASSNAME = getClass().getName();
    /**
     * Passed to logp as the source class for entry and exit tracing, and to every
     * MCExceptionHandler call so the handler logs under the same label.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
    /**
     * Shared by all instances because it is static; the second argument names the resource bundle
     * the logger uses to look up localized messages.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Stays null until the first refresh; every getter dereferences it right after the refresh
	 * step, so the refresh must leave it assigned before any value, target or range list is read.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_OHKpiBean = null;
	/**
	 * Starts true, and within this class it is only ever set to false, so the bean is loaded at
	 * most once per instance; if the refresh throws, the flag is not cleared and the next getter
	 * tries again.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_OHKpiBeanNeedsRefresh = true;
		/**
	 * Returns the value of the KPI.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_OH() throws OMRuntimeException
	{
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_OH()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_OH()", "Entry");
		}
		
		// Whichever of the six getters runs first triggers the load; the flag is cleared only
		// after refresh returns, so a failed load is retried rather than leaving a half-loaded
		// bean marked fresh.
		if (K_Total_No_Of_Inactive_Patient_In_OHKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Inactive_Patient_In_OH();
			K_Total_No_Of_Inactive_Patient_In_OHKpiBeanNeedsRefresh = false;
		}
	
		
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the current KPI value; a null here means the KPI has no value rather than a value
		// of zero.
		value = K_Total_No_Of_Inactive_Patient_In_OHKpiBean.getKpiValue();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_OH()", "KPI Value received from KPI Bean=" + value);
			}
			// Wraps the BigDecimal unchanged, for example a bean value of 42 yields an XsDecimal
			// holding 42.
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		}
		else
		{
			// Identifies the KPI by display name and id so the handler can say which KPI failed;
			// no range information is attached because this is the plain value.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in OH","Total_No._of_Inactive_Patient_in_OH");
    		KpiAccessException kpiAccessException = new KpiAccessException("KPI value was null");
    		// Reports the missing value; if the handler returns instead of throwing, ret is still
    		// null and the method returns null to its caller.
    		MCExceptionHandler.handleKpiValueNullThrowable(
    			getConfig(), 
    			kpiAccessException, 
    			execInfo,
    			null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		// When the value was missing, the exit trace prints "Exit:null", which shows in the log
		// that the handler returned normally.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_OH()", "Exit:" + ret);
		}
		return ret;
	}
	
	/**
	 * Returns the target value of the KPI.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_OH_Target_52() throws OMRuntimeException
	{
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_OH_Target_52()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_OH_Target_52()", "Entry");
		}
		
		// Uses the same flag as the value getter, so asking for the target after the value does
		// not reload the bean.
		if (K_Total_No_Of_Inactive_Patient_In_OHKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Inactive_Patient_In_OH();
			K_Total_No_Of_Inactive_Patient_In_OHKpiBeanNeedsRefresh = false;
		}
	
		
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the target from the same bean as the value; target and value can be null
		// independently.
		value = K_Total_No_Of_Inactive_Patient_In_OHKpiBean.getTarget();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_OH_Target_52()", "KPI Value received from KPI Bean=" + value);
			}
			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in OH","Total_No._of_Inactive_Patient_in_OH");
    		KpiAccessException kpiAccessException = new KpiAccessException("KPI target value was null");
    		// Uses the target-specific handler, so a missing target is reported separately from a
    		// missing value and can be handled by a different policy.
    		MCExceptionHandler.handleKpiTargetValueNullThrowable(
    			getConfig(), 
    			kpiAccessException, 
    			execInfo,
    			null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_OH_Target_52()", "Exit:" + ret);
		}
		return ret;
	}

/**
* Returns the value of the start of the range for the particular attribute.
*/
public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_OH_KR_Acceptable_312_KS_StartValue_156() throws OMRuntimeException
{
   final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_OH_KR_Acceptable_312_KS_StartValue_156()";
   if (logger.isLoggable(WsLevel.FINEST)) {
       logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_OH_KR_Acceptable_312_KS_StartValue_156()", "Entry");
   }
   
   if (this.K_Total_No_Of_Inactive_Patient_In_OHKpiBeanNeedsRefresh)
   {
       refreshK_Total_No_Of_Inactive_Patient_In_OH();
       K_Total_No_Of_Inactive_Patient_In_OHKpiBeanNeedsRefresh = false;
   }
   // The range list comes from the bean loaded above, so all four range getters see the same list
   // for the life of the instance.
   List<KpiRangeBean> kpiRangeBeans = this.K_Total_No_Of_Inactive_Patient_In_OHKpiBean.getKpiRangeBeans();
   KpiRangeBean rangeBean = null;
   // A null list is treated like a list with no matching entry and leads to the missing-range
   // failure below.
   if (kpiRangeBeans != null)
   {
       for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
       {
           // Matches the full range id exactly; the first match wins and the loop stops, so any
           // later entry with the same id is ignored.
           if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_OH/acceptable"))
           {
               rangeBean = currentKpiRangeBean;
               break;
           }
       }
   }
   // A missing range is always fatal for this call, unlike a missing bound below, which can end
   // with a null return.
   if (rangeBean == null)
   {
       KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in OH","Total_No._of_Inactive_Patient_in_OH");
       // Wraps the KPI details with the range name and id "acceptable", so the report names both
       // the KPI and the range that was not found.
       KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
       KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
       MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable (
           getConfig(),
           kpiAccessException, 
           execInfo,
           null, this.getCurrentEvent(), logger, LOGGER_NAME);
       // Thrown even when the handler returns normally, so a caller never receives null just
       // because the range is absent.
       throw new StopFurtherExecutionException(kpiAccessException);
   }
   
   com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
    BigDecimal value = null;

   // The start bound of the acceptable range; a range can exist and still have no start value.
   value = rangeBean.getStartValue();   
   
   if (value != null)
   {
       if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_OH_KR_Acceptable_312_KS_StartValue_156()", "KPI Value received from KPI Bean=" + value);
       }
       ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
   }
   else
   {
        // The null-bound report carries only KPI-level details, not the range details built for
        // the missing-range case, so the report does not say which range lacked the bound.
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in OH","Total_No._of_Inactive_Patient_in_OH");
        KpiAccessException kpiAccessException = new KpiAccessException("KPI range value was null");
        // If this handler returns normally, ret stays null and null is returned as the start
        // value.
        MCExceptionHandler.handleKpiRangeValueNullThrowable(
            getConfig(), 
            kpiAccessException, 
            execInfo,
            null, this.getCurrentEvent(), logger, LOGGER_NAME);
   }    
    
   if (logger.isLoggable(WsLevel.FINEST)) {
       logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_OH_KR_Acceptable_312_KS_StartValue_156()", "Exit:" + ret);
   }
   return ret;
}

 /**
* Returns the value of the end of the range for the particular attribute.
*/
public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_OH_KR_Acceptable_312_ES_EndValue_156() throws OMRuntimeException
{
   final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_OH_KR_Acceptable_312_ES_EndValue_156()";
   if (logger.isLoggable(WsLevel.FINEST)) {
       logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_OH_KR_Acceptable_312_ES_EndValue_156()", "Entry");
   }
   
   if (this.K_Total_No_Of_Inactive_Patient_In_OHKpiBeanNeedsRefresh)
   {
       refreshK_Total_No_Of_Inactive_Patient_In_OH();
       K_Total_No_Of_Inactive_Patient_In_OHKpiBeanNeedsRefresh = false;
   }
   // Each range getter repeats the lookup itself, so reading both bounds of one range scans the
   // list twice; the list is small enough that no lookup is cached.
   List<KpiRangeBean> kpiRangeBeans = this.K_Total_No_Of_Inactive_Patient_In_OHKpiBean.getKpiRangeBeans();
   KpiRangeBean rangeBean = null;
   if (kpiRangeBeans != null)
   {
       for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
       {
           // Same id as the start-value getter, so both bounds are always taken from the same
           // acceptable range entry.
           if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_OH/acceptable"))
           {
               rangeBean = currentKpiRangeBean;
               break;
           }
       }
   }
   if (rangeBean == null)
   {
       KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in OH","Total_No._of_Inactive_Patient_in_OH");
       KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
       KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
       MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable (
           getConfig(),
           kpiAccessException, 
           execInfo,
           null, this.getCurrentEvent(), logger, LOGGER_NAME);
       // As in the start-value getter, a missing range always stops execution, whatever the
       // handler does.
       throw new StopFurtherExecutionException(kpiAccessException);
   }
   
   com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
    BigDecimal value = null;

   // Reads the end bound from the same entry; nothing here checks that it is greater than the
   // start bound.
   value = rangeBean.getEndValue();   
   
   if (value != null)
   {
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_OH_KR_Acceptable_312_ES_EndValue_156()", "KPI Value received from KPI Bean=" + value);
       }
       ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
   }
   else
   {
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in OH","Total_No._of_Inactive_Patient_in_OH");
        KpiAccessException kpiAccessException = new KpiAccessException("KPI range value was null");
        // A null end bound leads to a null return if the handler does not throw, just as for the
        // start bound.
        MCExceptionHandler.handleKpiRangeValueNullThrowable(
            getConfig(), 
            kpiAccessException, 
            execInfo,
            null, this.getCurrentEvent(), logger, LOGGER_NAME);
   }    
    
   if (logger.isLoggable(WsLevel.FINEST)) {
       logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_OH_KR_Acceptable_312_ES_EndValue_156()", "Exit:" + ret);
   }
   return ret;
}

/**
* Returns the value of the start of the range for the particular attribute.
*/
public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_OH_KR_Warning_314_KS_StartValue_157() throws OMRuntimeException
{
   final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_OH_KR_Warning_314_KS_StartValue_157()";
   if (logger.isLoggable(WsLevel.FINEST)) {
       logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_OH_KR_Warning_314_KS_StartValue_157()", "Entry");
   }
   
   if (this.K_Total_No_Of_Inactive_Patient_In_OHKpiBeanNeedsRefresh)
   {
       refreshK_Total_No_Of_Inactive_Patient_In_OH();
       K_Total_No_Of_Inactive_Patient_In_OHKpiBeanNeedsRefresh = false;
   }
   // Repeats the lazy-load pattern, so a warning-range getter can be the first call that loads the
   // bean.
   List<KpiRangeBean> kpiRangeBeans = this.K_Total_No_Of_Inactive_Patient_In_OHKpiBean.getKpiRangeBeans();
   KpiRangeBean rangeBean = null;
   if (kpiRangeBeans != null)
   {
       for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
       {
           // Looks for the warning range id instead of the acceptable one; apart from this id and
           // the labels below, the warning getters follow the acceptable getters step for step.
           if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_OH/warning"))
           {
               rangeBean = currentKpiRangeBean;
               break;
           }
       }
   }
   if (rangeBean == null)
   {
       KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in OH","Total_No._of_Inactive_Patient_in_OH");
       // The labels "warning" let the handler report which of the two ranges was not found.
       KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
       KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
       MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable (
           getConfig(),
           kpiAccessException, 
           execInfo,
           null, this.getCurrentEvent(), logger, LOGGER_NAME);
       // Stops execution when the warning range is absent, even if the acceptable range is
       // present.
       throw new StopFurtherExecutionException(kpiAccessException);
   }
   
   com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
    BigDecimal value = null;

   // The start bound of the warning range, read after the range lookup has succeeded.
   value = rangeBean.getStartValue();   
   
   if (value != null)
   {
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_OH_KR_Warning_314_KS_StartValue_157()", "KPI Value received from KPI Bean=" + value);
       }
       ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
   }
   else
   {
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in OH","Total_No._of_Inactive_Patient_in_OH");
        KpiAccessException kpiAccessException = new KpiAccessException("KPI range value was null");
        // As with the acceptable range, the report of a null bound names only the KPI, not the
        // warning range.
        MCExceptionHandler.handleKpiRangeValueNullThrowable(
            getConfig(), 
            kpiAccessException, 
            execInfo,
            null, this.getCurrentEvent(), logger, LOGGER_NAME);
   }    
    
   if (logger.isLoggable(WsLevel.FINEST)) {
       logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_OH_KR_Warning_314_KS_StartValue_157()", "Exit:" + ret);
   }
   return ret;
}

 /**
* Returns the value of the end of the range for the particular attribute.
*/
public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Inactive_Patient_In_OH_KR_Warning_314_ES_EndValue_157() throws OMRuntimeException
{
   final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_OH_KR_Warning_314_ES_EndValue_157()";
   if (logger.isLoggable(WsLevel.FINEST)) {
       logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_OH_KR_Warning_314_ES_EndValue_157()", "Entry");
   }
   
   if (this.K_Total_No_Of_Inactive_Patient_In_OHKpiBeanNeedsRefresh)
   {
       refreshK_Total_No_Of_Inactive_Patient_In_OH();
       K_Total_No_Of_Inactive_Patient_In_OHKpiBeanNeedsRefresh = false;
   }
   List<KpiRangeBean> kpiRangeBeans = this.K_Total_No_Of_Inactive_Patient_In_OHKpiBean.getKpiRangeBeans();
   KpiRangeBean rangeBean = null;
   if (kpiRangeBeans != null)
   {
       for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
       {
           // Uses the same warning id as the start getter, so both warning bounds come from one
           // entry.
           if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_OH/warning"))
           {
               rangeBean = currentKpiRangeBean;
               break;
           }
       }
   }
   if (rangeBean == null)
   {
       KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in OH","Total_No._of_Inactive_Patient_in_OH");
       KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
       KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
       MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable (
           getConfig(),
           kpiAccessException, 
           execInfo,
           null, this.getCurrentEvent(), logger, LOGGER_NAME);
       // Missing warning range: this getter throws instead of returning an end value.
       throw new StopFurtherExecutionException(kpiAccessException);
   }
   
   com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
    BigDecimal value = null;

   // The end bound of the warning range; null is handled below in the same way as for the other
   // bounds.
   value = rangeBean.getEndValue();   
   
   if (value != null)
   {
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_OH_KR_Warning_314_ES_EndValue_157()", "KPI Value received from KPI Bean=" + value);
       }
       ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);
   }
   else
   {
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in OH","Total_No._of_Inactive_Patient_in_OH");
        KpiAccessException kpiAccessException = new KpiAccessException("KPI range value was null");
        // If the handler returns normally, ret stays null and is returned.
        MCExceptionHandler.handleKpiRangeValueNullThrowable(
            getConfig(), 
            kpiAccessException, 
            execInfo,
            null, this.getCurrentEvent(), logger, LOGGER_NAME);
   }    
    
   if (logger.isLoggable(WsLevel.FINEST)) {
       logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_OH_KR_Warning_314_ES_EndValue_157()", "Exit:" + ret);
   }
   // Returns the wrapped end value, or null when the bound was missing and the handler did not
   // throw.
   return ret;
}

}
