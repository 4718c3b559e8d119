/*
 * Serves the current values of two rejected-request-ratio KPIs, one for Vermont and one for
 * Virginia, to the monitor model logic, turning each BigDecimal read from a cached KpiBean into an
 * XsDecimal. Each KPI keeps its own cached bean and a needs-refresh flag. The first getter call
 * for a KPI refreshes that bean and clears the flag, and later getters read the same cached bean.
 * Getters return the KPI value, its target, or the start or end of a named range found by scanning
 * the bean's range list. A missing bean or range is reported through MCExceptionHandler and stops
 * execution with StopFurtherExecutionException, while a missing number is reported but yields
 * null.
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
import java.util.List;
import java.util.logging.Logger;

/**
 * The getters use getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation to
 * give each error report its configuration, triggering event and context details.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context   implements RejectRequest_KPI_Context {

	
	
	
	/**
	 * Runtime class name, used as the source class only in the FINER value-received and
	 * refreshed-bean messages; entry and exit traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName() ;
	
	
	
	/**
	 * Passed as the source-class argument of every FINEST entry and exit trace and handed to
	 * MCExceptionHandler, so handler reports and traces share one source name.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:" ;
	/**
	 * Shared by all instances and bound to the runtimeMessages resource bundle; each log call is
	 * wrapped in isLoggable so message strings are only built when that level is enabled.
	 */
	private static Logger logger =
	      	Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	
	
	/**
	 * Source of refreshed KPI beans; it starts null and must be assigned before the first refresh,
	 * since refreshK_Reject_Request_Ratio_In_VA calls it without a null check.
	 */
	protected KpiAccess kpiAccess = null ;
	
		
	
	
	

	/**
	 * Cached bean for the Vermont ratio KPI; the VT range getters read its range list after
	 * refreshK_Reject_Request_Ratio_In_VT has run.
	 */
	private KpiBean K_Reject_Request_Ratio_In_VTKpiBean = null ;
	/**
	 * Starts true so the first VT getter triggers a refresh; as a boxed Boolean it is unboxed in
	 * each test, so it must never be set to null.
	 */
	private Boolean K_Reject_Request_Ratio_In_VTKpiBeanNeedsRefresh = true ;
	
		
	/**
	 * Returns the start of the Vermont acceptable range in three steps: refresh if flagged, find
	 * the range by id, then wrap its start value.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_VT_KR_Acceptable_1344_KS_StartValue_672() throws OMRuntimeException {

		
		final String METHOD = "getK_Reject_Request_Ratio_In_VT_KR_Acceptable_1344_KS_StartValue_672()";
		
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	    }	    
		
		if (this.K_Reject_Request_Ratio_In_VTKpiBeanNeedsRefresh)
		{
			this.refreshK_Reject_Request_Ratio_In_VT() ;
			// Cleared only after the refresh returns normally; if the refresh throws, the flag
			// stays true and the next getter call tries the refresh again.
			this.K_Reject_Request_Ratio_In_VTKpiBeanNeedsRefresh = false ;
		}
		
		KpiRangeBean kpiRangeBean = null ;
		// Read from the cached bean without a null check, so this relies on the refresh having
		// left a non-null bean.
		List<KpiRangeBean> kpiRangeBeans = this.K_Reject_Request_Ratio_In_VTKpiBean.getKpiRangeBeans() ;
		// A null range list is treated like a list with no match and ends in the missing-range
		// error below.
		if (kpiRangeBeans != null)
		{
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) 
			{
				// Linear scan where the first match wins: for ranges with ids ending in /attention
				// and /acceptable, the second is picked and the loop stops there.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_VT/acceptable")) 
				{
					kpiRangeBean = currentKpiRangeBean ;
					break ;
				}
				
			}	
		}
		
		
		// A missing range is fatal for this call: it is reported with the KPI and range details,
		// then execution is stopped instead of returning null.
		if (kpiRangeBean == null)
		{
			// issue error for this method
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Vermont Rejected Requests", "Reject_request_ratio_in_VT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null") ;
			// The report is made before the throw so the failure is recorded with the current
			// event even if callers only see StopFurtherExecutionException.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), t, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME) ;
			throw new StopFurtherExecutionException(t) ;
		}
		
		
		// success
		XsDecimal ret = null ;
		BigDecimal value = null ;
		
		// A range with no start value is not fatal: a start of 0.05 comes back as XsDecimal 0.05,
		// while null is reported and null is returned to the caller.
		value = kpiRangeBean.getStartValue() ;
		if (value != null)
		{
		    if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value) ;
		}
		else
		{
			// issue error but continue - we return NULL as the value
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Vermont Rejected Requests", "Reject_request_ratio_in_VT");
			KpiAccessException t = new KpiAccessException("KPI range value was null") ;
			// Unlike the missing-range case there is no throw here, so callers must handle a null
			// result.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), t, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME) ;
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			// When the value was null this trace reads Exit:null.
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret ;
	}


	
	/**
	 * Same steps as the start-value getter for the Vermont acceptable range but reads getEndValue;
	 * both share the cached bean, so whichever runs first does the single refresh.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_VT_KR_Acceptable_1344_ES_EndValue_672() throws OMRuntimeException {

		
		final String METHOD = "getK_Reject_Request_Ratio_In_VT_KR_Acceptable_1344_ES_EndValue_672()";
		
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	    }	    
		
		if (this.K_Reject_Request_Ratio_In_VTKpiBeanNeedsRefresh)
		{
			this.refreshK_Reject_Request_Ratio_In_VT() ;
			this.K_Reject_Request_Ratio_In_VTKpiBeanNeedsRefresh = false ;
		}
		
		KpiRangeBean kpiRangeBean = null ;
		List<KpiRangeBean> kpiRangeBeans = this.K_Reject_Request_Ratio_In_VTKpiBean.getKpiRangeBeans() ;
		if (kpiRangeBeans != null)
		{
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) 
			{
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_VT/acceptable")) 
				{
					kpiRangeBean = currentKpiRangeBean ;
					break ;
				}
				
			}	
		}
		
		
		if (kpiRangeBean == null)
		{
			// issue error for this method
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Vermont Rejected Requests", "Reject_request_ratio_in_VT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null") ;
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), t, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME) ;
			throw new StopFurtherExecutionException(t) ;
		}
		
		
		// success
		XsDecimal ret = null ;
		BigDecimal value = null ;
		
		// Start and end are read independently, so one range can yield a start but a null end,
		// each reported on its own call.
		value = kpiRangeBean.getEndValue() ;
		if (value != null)
		{
		    if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value) ;
		}
		else
		{
			// issue error but continue - we return NULL as the value
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Vermont Rejected Requests", "Reject_request_ratio_in_VT");
			KpiAccessException t = new KpiAccessException("KPI range value was null") ;
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), t, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME) ;
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret ;
	}


	
	/**
	 * Cached Virginia ratio bean; it is passed back into refreshKpiValueTargetRanges and replaced
	 * by whatever bean that call returns.
	 */
	private KpiBean K_Reject_Request_Ratio_In_VAKpiBean = null ;
	/**
	 * Shared by all four Virginia getters, so one refresh serves the value, target and
	 * attention-range reads.
	 */
	private Boolean K_Reject_Request_Ratio_In_VAKpiBeanNeedsRefresh = true ;
	
	/**
	 * refreshK_Reject_Request_Ratio_In_VA - refreshes the KPI data for 
	 * the KPI Reject_request_ratio_in_VA through the KPI Access
	 * 
	 * @throws OMRuntimeException  if the KPI cannot be refreshed
	 */
	public void refreshK_Reject_Request_Ratio_In_VA() throws OMRuntimeException 
    {
	 	final String METHOD = "refreshK_Reject_Request_Ratio_In_VA() " ;
    	if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
    	
    	try {
			// The cached bean is handed to the access layer and the returned bean overwrites the
			// cache before any check is made.
			this.K_Reject_Request_Ratio_In_VAKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(this.K_Reject_Request_Ratio_In_VAKpiBean);
			
		} 
    	catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) 
    	{
    		// Catches the SPI KpiAccessException, a different type from the imported server-side
    		// KpiAccessException used elsewhere here, reports it as a refresh failure and stops
    		// execution.
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Virginia Rejected Requests", "Reject_request_ratio_in_VA");
    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME) ;
    		throw new StopFurtherExecutionException(e) ;
    	}
		
		
		// A refresh that returns no bean is treated like a failed one, since every getter
		// dereferences the cached bean next; because the throw skips the flag reset in the getter,
		// the next getter call refreshes again.
		if (this.K_Reject_Request_Ratio_In_VAKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Virginia Rejected Requests", "Reject_request_ratio_in_VA");
			KpiAccessException t = new KpiAccessException("KPI Bean was null") ;
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), t, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME) ;
			throw new StopFurtherExecutionException(t) ;
		}
		
		// Logged only after both failure paths are passed, so this message means the cache now
		// holds a non-null bean.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Reject_request_ratio_in_VA");
		}

    	if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
    }
    
	/**
	 * getK_Reject_Request_Ratio_In_VA - a getter method to retrieve the KPI 
	 * called Reject_request_ratio_in_VA
	 * 
	 * @return XsDecimal -  the value of the KPI, or null if the KPI bean holds no value
	 * @throws OMRuntimeException  if the KPI cannot be accessed
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_VA() throws OMRuntimeException 
	{	
    
		final String METHOD = "getK_Reject_Request_Ratio_In_VA()";
		
		
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	    }	    
		
		// Same lazy refresh as the range getters; the value, target and attention getters all test
		// this one flag.
		if (this.K_Reject_Request_Ratio_In_VAKpiBeanNeedsRefresh)
		{
			this.refreshK_Reject_Request_Ratio_In_VA() ;
			this.K_Reject_Request_Ratio_In_VAKpiBeanNeedsRefresh = false ;
		}
				
		XsDecimal ret = null ;
		BigDecimal value = null ;
		
		// Reads the KPI's own current value, not a range bound; a null value is reported through
		// handleKpiValueNullThrowable and the method returns null.
		value = this.K_Reject_Request_Ratio_In_VAKpiBean.getKpiValue() ;
		if (value != null)
		{
		    if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value) ;
		}
		else
		{
			// issue an error but continue - we return NULL as the value
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Virginia Rejected Requests", "Reject_request_ratio_in_VA");
			KpiAccessException t = new KpiAccessException("KPI value was null") ;
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), t, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME) ;
		}

		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret ;
		
	}
	
  
	/**
	 * Returns the Virginia KPI target; it reuses the cached bean and differs from
	 * getK_Reject_Request_Ratio_In_VA only in reading getTarget and in the null handler it calls.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_VA_Target_227() throws OMRuntimeException {


		final String METHOD = "getK_Reject_Request_Ratio_In_VA_Target_227()";
		
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	    }	    
		
		if (this.K_Reject_Request_Ratio_In_VAKpiBeanNeedsRefresh)
		{
			this.refreshK_Reject_Request_Ratio_In_VA() ;
			this.K_Reject_Request_Ratio_In_VAKpiBeanNeedsRefresh = false ;
		}
		
		XsDecimal ret = null ;
		BigDecimal value = null ;
		
		value = this.K_Reject_Request_Ratio_In_VAKpiBean.getTarget() ;
		if (value != null)
		{
			
		    if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value) ;
		}
		else
		{
			// issue an error but continue - we will return NULL as the value 
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Virginia Rejected Requests", "Reject_request_ratio_in_VA");
			KpiAccessException t = new KpiAccessException("KPI target value was null") ;
			// Reported as a missing target so the report is told apart from a missing KPI value or
			// a missing range bound.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), t, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME) ;
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret ;
		
	}

	
	
	
	
	
	/**
	 * Returns the start of the Virginia attention range, following the same refresh, scan and null
	 * rules as the Vermont range getters.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_VA_KR_Attention_1346_KS_StartValue_673() throws OMRuntimeException {



		final String METHOD = "getK_Reject_Request_Ratio_In_VA_KR_Attention_1346_KS_StartValue_673()";
		
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	    }	    
		
		
		if (this.K_Reject_Request_Ratio_In_VAKpiBeanNeedsRefresh)
		{
			this.refreshK_Reject_Request_Ratio_In_VA() ;
			this.K_Reject_Request_Ratio_In_VAKpiBeanNeedsRefresh = false ;
		}
		
		KpiRangeBean kpiRangeBean = null ;
		List<KpiRangeBean> kpiRangeBeans = this.K_Reject_Request_Ratio_In_VAKpiBean.getKpiRangeBeans() ;
		if (kpiRangeBeans != null)
		{
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) 
			{
				// Matches only the full Virginia attention id; a list holding just the acceptable
				// range finds nothing and ends in the fatal missing-range path.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_VA/attention")) 
				{
					kpiRangeBean = currentKpiRangeBean ;
					break ;
				}
				
			}	
		}
		
		
		if (kpiRangeBean == null)
		{
			// issue error for this method
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Virginia Rejected Requests", "Reject_request_ratio_in_VA");
			// Both the range id and the range name are given as attention in the error details.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null") ;
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), t, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME) ;
			throw new StopFurtherExecutionException(t) ;
		}
		
		
		// success
		XsDecimal ret = null ;
		BigDecimal value = null ;
		
		value = kpiRangeBean.getStartValue() ;
		if (value != null)
		{
		    if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value) ;
		}
		else
		{
			// issue error but continue - we return NULL as the value
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Virginia Rejected Requests", "Reject_request_ratio_in_VA");
			KpiAccessException t = new KpiAccessException("KPI range value was null") ;
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), t, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME) ;
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret ;
		
		
	}


	
	/**
	 * End-value counterpart of the attention start getter; both scan the range list on every call
	 * rather than keeping the matched range.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_VA_KR_Attention_1346_ES_EndValue_673() throws OMRuntimeException {


		final String METHOD = "getK_Reject_Request_Ratio_In_VA_KR_Attention_1346_ES_EndValue_673()";
		
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	    }	    
		
		
		if (this.K_Reject_Request_Ratio_In_VAKpiBeanNeedsRefresh)
		{
			this.refreshK_Reject_Request_Ratio_In_VA() ;
			this.K_Reject_Request_Ratio_In_VAKpiBeanNeedsRefresh = false ;
		}
		
		KpiRangeBean kpiRangeBean = null ;
		List<KpiRangeBean> kpiRangeBeans = this.K_Reject_Request_Ratio_In_VAKpiBean.getKpiRangeBeans() ;
		if (kpiRangeBeans != null)
		{
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) 
			{
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_VA/attention")) 
				{
					kpiRangeBean = currentKpiRangeBean ;
					break ;
				}
				
			}	
		}
		
		
		if (kpiRangeBean == null)
		{
			// issue error for this method
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Virginia Rejected Requests", "Reject_request_ratio_in_VA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null") ;
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), t, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME) ;
			throw new StopFurtherExecutionException(t) ;
		}
		
		
		// success
		XsDecimal ret = null ;
		BigDecimal value = null ;
		
		// An end value of 0.10 returns XsDecimal 0.10; a null end is reported and null is returned
		// while execution continues.
		value = kpiRangeBean.getEndValue() ;
		if (value != null)
		{
		    if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value) ;
		}
		else
		{
			// issue error but continue - we return NULL as the value
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Virginia Rejected Requests", "Reject_request_ratio_in_VA");
			KpiAccessException t = new KpiAccessException("KPI range value was null") ;
			// Reports through the range-value handler, the same one the start getters use, so
			// start and end gaps share one report type.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), t, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME) ;
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret ;
		
		
	}


	
}
