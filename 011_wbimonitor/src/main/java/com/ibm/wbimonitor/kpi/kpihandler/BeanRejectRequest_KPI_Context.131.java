/*
 * Serves the numeric values of two KPIs to the monitor model's expression code, each wrapped as an
 * XsDecimal: the current value and target of the ME reject-request KPI, and the start and end of
 * the LA KPI's warning and attention ranges. Each KPI keeps a cached KpiBean and a needs-refresh
 * flag. The first getter call for a KPI refreshes that bean and clears the flag, and later getters
 * reuse the cached bean. A missing bean or range is reported through MCExceptionHandler and then
 * raised as a StopFurtherExecutionException. A missing value is only reported, and the getter
 * returns null.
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
 * KPI context for the reject-request KPIs; the configuration, current event and execution
 * information used in error reports come from the base class.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context { 

	//Logger qualified with the kpi handler class and the package.
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Passed as the source-class argument of the entry and exit log records and to every
	 * MCExceptionHandler call, while FINER records use CLASSNAME instead.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Static, so all instances share one logger, which is bound to the runtimeMessages resource
	 * bundle for localized message lookup.
	 */
	private static Logger logger = Logger.getLogger(
                                           "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
                                           "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	
	
	/**
	 * The ME refresh calls this directly, so it must be assigned before the first ME getter runs.
	 */
	protected KpiAccess kpiAccess = null;
	
	
	
    
    //Kpi Value Bean & Data objects as appropriate for this context
    


    // LA Kpi - Total No. of Reject Request in LA  bean and data object
    private KpiBean K_Total_No_Of_Reject_Request_In_LAKpiBean = null;
    /**
     * Starts true so that the first LA read triggers a refresh. The getters set it to false only
     * after the refresh returns normally.
     */
    private Boolean K_Total_No_Of_Reject_Request_In_LAKpiBeanNeedsRefresh = true;
    

    // ME Kpi - Total No. of Reject Request in ME  bean and data object
    private KpiBean K_Total_No_Of_Reject_Request_In_MEKpiBean = null;
    /**
     * Same lazy-refresh rule as the LA flag, guarding the ME bean that
     * refreshK_Total_No_Of_Reject_Request_In_ME replaces.
     */
    private Boolean K_Total_No_Of_Reject_Request_In_MEKpiBeanNeedsRefresh = true;
    








	/**
	 * Returns the start of the LA KPI's warning range, refreshing the LA bean on first use and
	 * looking the range up by its full id.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_LA_KR_Warning_1744_KS_StartValue_872() throws OMRuntimeException {
	
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_LA_KR_Warning_1744_KS_StartValue_872()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Lazy refresh: only the first LA read in this context pays for the refresh, and every
		// other LA getter shares the result through the same flag.
		if (K_Total_No_Of_Reject_Request_In_LAKpiBeanNeedsRefresh) {

			refreshK_Total_No_Of_Reject_Request_In_LA();
			// The flag is cleared after the call, not before, so a refresh that throws leaves it
			// true and the next read tries again.
			K_Total_No_Of_Reject_Request_In_LAKpiBeanNeedsRefresh = false;				
			
		}
			
		XsDecimal ret = null;
		// Dereferences the cached LA bean, so this relies on the refresh having left a non-null
		// bean in the field.
		List<KpiRangeBean> kpiRangeBeans  = K_Total_No_Of_Reject_Request_In_LAKpiBean.getKpiRangeBeans();
		
		//Iterate over list to find the KPI Range Bean
		KpiRangeBean kpiRangeBean = null;				
		// A null list is handled the same as a list with no matching range: the lookup below ends
		// with kpiRangeBean still null.
		if (kpiRangeBeans != null) {
			
		    for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				
				// The first range whose id matches exactly wins. For example, with ranges
				// ".../attention" then ".../warning", the loop skips the first, keeps the second
				// and stops.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_LA/warning")) {

					kpiRangeBean = currentKpiRangeBean;
				    break;
			
				}
			}
		}
		
		//Test for a null KPI Range Bean; this would be NON recoverable if hit
		if (kpiRangeBean == null) {

			// The KPI-level information is wrapped in range-level information naming the warning
			// range, so the report identifies which range was missing.
			KPIExecutionInformation kpiExecInfo  = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in LA", "Total_No._of_Reject_Request_in_LA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
						
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
						
			// The handler call only records the failure, and this throw is what aborts the current
			// evaluation.
			throw new StopFurtherExecutionException(e);

		}
		
	
		BigDecimal value = null;

		//Retrieve KPI Start Value from KPI Range Bean
		value = kpiRangeBean.getStartValue();

		// A range that exists but has no start value is reported as a null range value, and the
		// method does not throw here itself.
		if (value != null) {
			
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
						
			ret = new XsDecimal(value);

		} else {

			// ret stays null on this path, so if the handler returns normally the caller receives
			// null rather than a number.
			KPIExecutionInformation execInfo  = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in LA", "Total_No._of_Reject_Request_in_LA");
						
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
						
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);		
		
		return ret;
		
	}
	


	
	//KPI End Range value from LA
	public XsDecimal getK_Total_No_Of_Reject_Request_In_LA_KR_Warning_1744_ES_EndValue_872() throws OMRuntimeException {

		// Same lookup as the warning start getter, but returns the warning range's end value, with
		// the same refresh, not-found and null-value handling.
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_LA_KR_Warning_1744_ES_EndValue_872()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		if (K_Total_No_Of_Reject_Request_In_LAKpiBeanNeedsRefresh) {

			refreshK_Total_No_Of_Reject_Request_In_LA();
			K_Total_No_Of_Reject_Request_In_LAKpiBeanNeedsRefresh = false;				
			
		}
			
		XsDecimal ret = null;
		List<KpiRangeBean> kpiRangeBeans  = K_Total_No_Of_Reject_Request_In_LAKpiBean.getKpiRangeBeans();
		
		//Iterate over list to find the KPI Range Bean
		KpiRangeBean kpiRangeBean = null;				
		if (kpiRangeBeans != null) {
			
		    for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				
				// The id must match the warning start getter's id so that the start and end values
				// come from the same range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_LA/warning")) {

					kpiRangeBean = currentKpiRangeBean;
				    break;
			
				}
			}
		}
		
		//Test for a null KPI Range Bean; this would be NON recoverable if hit
		if (kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo  = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in LA", "Total_No._of_Reject_Request_in_LA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
						
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
						
			throw new StopFurtherExecutionException(e);

		}
		
	
		BigDecimal value = null;

		//Retrieve KPI End Value from KPI Range Bean
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
						
			ret = new XsDecimal(value);

		} else {

			KPIExecutionInformation execInfo  = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in LA", "Total_No._of_Reject_Request_in_LA");
						
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
						
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);		
		
		return ret;
		
	}
	
	


	/**
	 * Returns the start of the LA attention range. Only the searched id and the range name in the
	 * error information differ from the warning getters.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_LA_KR_Attention_1746_KS_StartValue_873() throws OMRuntimeException {
	
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_LA_KR_Attention_1746_KS_StartValue_873()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		if (K_Total_No_Of_Reject_Request_In_LAKpiBeanNeedsRefresh) {

			refreshK_Total_No_Of_Reject_Request_In_LA();
			K_Total_No_Of_Reject_Request_In_LAKpiBeanNeedsRefresh = false;				
			
		}
			
		XsDecimal ret = null;
		List<KpiRangeBean> kpiRangeBeans  = K_Total_No_Of_Reject_Request_In_LAKpiBean.getKpiRangeBeans();
		
		//Iterate over list to find the KPI Range Bean
		KpiRangeBean kpiRangeBean = null;				
		if (kpiRangeBeans != null) {
			
		    for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_LA/attention")) {

					kpiRangeBean = currentKpiRangeBean;
				    break;
			
				}
			}
		}
		
		//Test for a null KPI Range Bean; this would be NON recoverable if hit
		if (kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo  = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in LA", "Total_No._of_Reject_Request_in_LA");
			// Names the attention range in the failure report so that it is not confused with a
			// missing warning range.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
						
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
						
			throw new StopFurtherExecutionException(e);

		}
		
	
		BigDecimal value = null;

		//Retrieve KPI Start Value from KPI Range Bean
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
						
			ret = new XsDecimal(value);

		} else {

			KPIExecutionInformation execInfo  = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in LA", "Total_No._of_Reject_Request_in_LA");
						
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
						
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);		
		
		return ret;
		
	}
	


	
	//KPI End Range value from LA
	public XsDecimal getK_Total_No_Of_Reject_Request_In_LA_KR_Attention_1746_ES_EndValue_873() throws OMRuntimeException {

		// Returns the end of the LA attention range, completing the four LA getters that share one
		// cached bean and one refresh flag.
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_LA_KR_Attention_1746_ES_EndValue_873()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		if (K_Total_No_Of_Reject_Request_In_LAKpiBeanNeedsRefresh) {

			refreshK_Total_No_Of_Reject_Request_In_LA();
			K_Total_No_Of_Reject_Request_In_LAKpiBeanNeedsRefresh = false;				
			
		}
			
		XsDecimal ret = null;
		List<KpiRangeBean> kpiRangeBeans  = K_Total_No_Of_Reject_Request_In_LAKpiBean.getKpiRangeBeans();
		
		//Iterate over list to find the KPI Range Bean
		KpiRangeBean kpiRangeBean = null;				
		if (kpiRangeBeans != null) {
			
		    for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				
				// If the attention range is absent, both attention getters stop execution, while
				// the warning getters can still succeed on the same bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_LA/attention")) {

					kpiRangeBean = currentKpiRangeBean;
				    break;
			
				}
			}
		}
		
		//Test for a null KPI Range Bean; this would be NON recoverable if hit
		if (kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo  = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in LA", "Total_No._of_Reject_Request_in_LA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
						
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
						
			throw new StopFurtherExecutionException(e);

		}
		
	
		BigDecimal value = null;

		//Retrieve KPI End Value from KPI Range Bean
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
						
			ret = new XsDecimal(value);

		} else {

			KPIExecutionInformation execInfo  = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in LA", "Total_No._of_Reject_Request_in_LA");
						
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
						
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);		
		
		return ret;
		
	}
	






    
	//K_Total_No_Of_Reject_Request_In_ME methods here
	//Refresh on Read
	public void refreshK_Total_No_Of_Reject_Request_In_ME() throws OMRuntimeException {
		
		// Replaces the cached ME bean with a refreshed one from kpiAccess. Any access failure or
		// null result is reported and turned into a StopFurtherExecutionException, so a normal
		// return means the field holds a bean.
		final String METHOD = "refreshK_Total_No_Of_Reject_Request_In_ME() ";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");		
		
		try {
				// The current bean is passed in and the returned bean replaces it. On the first
				// call the field is still null, so the access layer receives null.
				K_Total_No_Of_Reject_Request_In_MEKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_MEKpiBean);
		
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
						
			// The catch clause names the spi exception type in full because the simple name
			// KpiAccessException refers, through the import, to the server-side exception class.
			KPIExecutionInformation execInfo  = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ME", "Total_No._of_Reject_Request_in_ME");
										
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
						
			// Wrapping the caught exception keeps the access failure as the cause of the stop.
			throw new StopFurtherExecutionException(e);
			
		}
		
		// A refresh that returns no bean is treated like an access failure, so the getters never
		// dereference a null ME bean after a normal refresh.
		if (K_Total_No_Of_Reject_Request_In_MEKpiBean == null) {
		
			KPIExecutionInformation execInfo  = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ME", "Total_No._of_Reject_Request_in_ME");

			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
			
		}
				
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/HealthcarePayer/Total_No._of_Reject_Request_in_ME");
		
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		
	}
	
	
		
	//KPI value for ME
	public XsDecimal getK_Total_No_Of_Reject_Request_In_ME() throws OMRuntimeException { 

		// Returns the ME KPI's current value, refreshing the bean first on the first ME read in
		// this context.
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_ME()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		if (K_Total_No_Of_Reject_Request_In_MEKpiBeanNeedsRefresh) {
		
			refreshK_Total_No_Of_Reject_Request_In_ME();
			K_Total_No_Of_Reject_Request_In_MEKpiBeanNeedsRefresh = false;				
		
		}
			
		XsDecimal ret = null;		
		BigDecimal value = null;				

		//Retrieve KPI Value from KPI Value Bean
		value = K_Total_No_Of_Reject_Request_In_MEKpiBean.getKpiValue();

		// A null KPI value goes through the value-null handler. Unlike a missing bean, this path
		// does not throw here, and null is returned if the handler returns normally.
		if (value != null) {
			
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
						
			ret = new XsDecimal(value);

		} else {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ME", "Total_No._of_Reject_Request_in_ME");

			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null,  this.getCurrentEvent(), logger, LOGGER_NAME);

		}
		
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		
		return ret;
		
	}
	
	
	/**
	 * Returns the ME KPI's target from the same cached bean, so reading the value and the target
	 * costs at most one refresh.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_ME_Target_294() throws OMRuntimeException {
		
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_ME_Target_294()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Shares the flag with getK_Total_No_Of_Reject_Request_In_ME, so whichever getter is
		// called first triggers the refresh for both.
		if (K_Total_No_Of_Reject_Request_In_MEKpiBeanNeedsRefresh) {
		
			refreshK_Total_No_Of_Reject_Request_In_ME();
			K_Total_No_Of_Reject_Request_In_MEKpiBeanNeedsRefresh = false;				
		
		
		}
			
		XsDecimal ret = null;		
		BigDecimal value = null;				

		//Retrieve KPI Target Value from KPI Value Bean
		value = K_Total_No_Of_Reject_Request_In_MEKpiBean.getTarget();

		// A missing target is reported through the target-specific handler, which keeps it
		// distinct from a missing current value in the error reports.
		if (value != null) {
			
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
						
			ret = new XsDecimal(value);

		} else {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ME", "Total_No._of_Reject_Request_in_ME");

			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// As with the other null-value paths, ret is still null after this call, so the caller
			// must allow a null target.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

		}
		
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		
		return ret;
		
	}
	


}
