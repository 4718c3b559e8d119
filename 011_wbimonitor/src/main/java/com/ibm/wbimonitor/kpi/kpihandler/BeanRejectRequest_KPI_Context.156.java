/*
 * Serves values for two rejected-request ratio KPIs to the model logic, reading them from KpiBean
 * objects held in this instance. The AZ getters return the start or end value of the warning or
 * acceptable range, and the AL getters return the bean's current value or target. Each getter
 * refreshes its bean on the first call only, tracked by a per-bean NeedsRefresh flag. It then
 * reads a BigDecimal and wraps it in an XsDecimal. A missing range or a failed refresh is reported
 * through MCExceptionHandler and ends the call with StopFurtherExecutionException, while a null
 * value is reported and the getter returns null if the handler returns.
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
 * Implements RejectRequest_KPI_Context on top of the base context, which supplies getConfig,
 * getCurrentEvent and getKPIContextDefinitionExecutionInformation for the error reports built in
 * every getter.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {

	/**
	 * Runtime class name, used as the source class for FINER value logs, while entry and exit logs
	 * use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source-class string passed to logp for entry, exit and error handling; it ends with a colon,
	 * unlike the logger name below.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Shared by all instances, with messages resolved from the runtimeMessages resource bundle.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");


	// Ensure access to the Kpi Access Interface implementation
	protected KpiAccess kpiAccess = null;

	// The KPI Beans
	
	private KpiBean  K_Reject_Request_Ratio_In_AZKpiBean = null;
	/**
	 * True until the first AZ getter call completes a refresh, after which all four AZ getters
	 * reuse the same bean without refreshing again.
	 */
	private Boolean K_Reject_Request_Ratio_In_AZKpiBeanNeedsRefresh = true;
	private KpiBean  K_Reject_Request_Ratio_In_ALKpiBean = null;
	/**
	 * Same one-shot refresh rule for the AL bean, shared by getK_Reject_Request_Ratio_In_AL and
	 * its target getter.
	 */
	private Boolean K_Reject_Request_Ratio_In_ALKpiBeanNeedsRefresh = true;


    /**
     * Obtains value K_Reject_Request_Ratio_In_AZ_KR_Warning_1852_KS_StartValue_926
     * from the KPIContextDefinition
     * @return the value.
     * @throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
     */
    public XsDecimal getK_Reject_Request_Ratio_In_AZ_KR_Warning_1852_KS_StartValue_926() throws OMRuntimeException {

    	// Method name for log records; each getter repeats this pattern with its own name.
    	final String METHOD = "getK_Reject_Request_Ratio_In_AZ_KR_Warning_1852_KS_StartValue_926()";

    	// The isLoggable guard avoids building log strings when FINEST tracing is off.
    	if (logger.isLoggable(WsLevel.FINEST) == true) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}

		// The flag is cleared only after the refresh returns, so if the refresh throws, the next
		// call tries again.
		if (K_Reject_Request_Ratio_In_AZKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_AZ();
			K_Reject_Request_Ratio_In_AZKpiBeanNeedsRefresh = false;
		}
    	
    	// Ranges come from the bean as last refreshed; a null list is treated the same as a list
    	// with no matching range.
    	List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_AZKpiBean.getKpiRangeBeans();
    	KpiRangeBean kpiRangeBean = null;
    	if (kpiRangeBeans != null) {
    		for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
    			// A linear scan that stops at the first range with this exact id, so duplicate ids
    			// resolve to the earliest entry. For example, with the list [acceptable, warning],
    			// the loop skips the first entry and selects the second.
    			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_AZ/warning")) {
    				kpiRangeBean = currentKpiRangeBean;
    				break;
    			}
    		}
    	}
    	
    	// No matching range is fatal for this call: the failure is reported with the KPI and range
    	// context, then execution stops.
    	if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Arizona Rejected Requests", "Reject_request_ratio_in_AZ");
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// The range context carries "warning" twice, once in each of the two range-identifying
			// arguments of KPIRangeExecutionInformation.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			// Wraps the same exception that was just reported, so the caller's stop carries the
			// original cause.
			throw new StopFurtherExecutionException(e);  
    		
    	}

    	XsDecimal ret = null;
    	BigDecimal value = null;  
    
    	// Start of the warning range; for example, a stored 0.25 is returned as XsDecimal 0.25.
    	value = kpiRangeBean.getStartValue();
    	if (value != null) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
    				"KPI Value received from KPI Bean=" + value);
    		}
    		ret = new XsDecimal(value);
    	} else {
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Arizona Rejected Requests", "Reject_request_ratio_in_AZ");

			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Unlike the missing-range case, no exception is thrown here, so if the handler
			// returns normally, ret stays null and null is returned.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, kpiExecInfo, null, 
					getCurrentEvent(),
					logger, LOGGER_NAME);
    	}

    	// Exit logging prints the result, which shows "null" when the range value was missing.
    	if (logger.isLoggable(WsLevel.FINEST) == true) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + 
				ret);
    	}
    	return ret;
    }        
    


    /**
     * Obtains value K_Reject_Request_Ratio_In_AZ_KR_Warning_1852_ES_EndValue_926
     * from the KPIContextDefinition
     * @return the value.
     * @throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
     */
    public XsDecimal getK_Reject_Request_Ratio_In_AZ_KR_Warning_1852_ES_EndValue_926() throws OMRuntimeException {

    	final String METHOD = "getK_Reject_Request_Ratio_In_AZ_KR_Warning_1852_ES_EndValue_926()";

    	if (logger.isLoggable(WsLevel.FINEST) == true) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}

		// Refreshes through the same shared AZ flag, so whichever AZ getter runs first performs
		// the single refresh.
		if (K_Reject_Request_Ratio_In_AZKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_AZ();
			K_Reject_Request_Ratio_In_AZKpiBeanNeedsRefresh = false;
		}
    	
    	List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_AZKpiBean.getKpiRangeBeans();
    	KpiRangeBean kpiRangeBean = null;
    	if (kpiRangeBeans != null) {
    		for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
    			// Same warning range as the start-value getter; only the field read afterwards
    			// differs.
    			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_AZ/warning")) {
    				kpiRangeBean = currentKpiRangeBean;
    				break;
    			}
    		}
    	}
    	
    	if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Arizona Rejected Requests", "Reject_request_ratio_in_AZ");
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);  
    		
    	}

    	XsDecimal ret = null;
    	BigDecimal value = null;  
    
    	// End of the warning range rather than the start; the null handling is the same as in the
    	// other range getters.
    	value = kpiRangeBean.getEndValue();
    	if (value != null) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
    				"KPI Value received from KPI Bean=" + value);
    		}
    		ret = new XsDecimal(value);
    	} else {
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Arizona Rejected Requests", "Reject_request_ratio_in_AZ");

			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, kpiExecInfo, null, 
					getCurrentEvent(),
					logger, LOGGER_NAME);
    	}

    	if (logger.isLoggable(WsLevel.FINEST) == true) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + 
				ret);
    	}
    	return ret;
    }        
    


    /**
     * Obtains value K_Reject_Request_Ratio_In_AZ_KR_Acceptable_1854_KS_StartValue_927
     * from the KPIContextDefinition
     * @return the value.
     * @throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
     */
    public XsDecimal getK_Reject_Request_Ratio_In_AZ_KR_Acceptable_1854_KS_StartValue_927() throws OMRuntimeException {

    	final String METHOD = "getK_Reject_Request_Ratio_In_AZ_KR_Acceptable_1854_KS_StartValue_927()";

    	if (logger.isLoggable(WsLevel.FINEST) == true) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}

		if (K_Reject_Request_Ratio_In_AZKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_AZ();
			K_Reject_Request_Ratio_In_AZKpiBeanNeedsRefresh = false;
		}
    	
    	List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_AZKpiBean.getKpiRangeBeans();
    	KpiRangeBean kpiRangeBean = null;
    	if (kpiRangeBeans != null) {
    		for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
    			// Looks up the acceptable range of the same AZ bean, so one refresh serves both
    			// the warning and acceptable getters.
    			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_AZ/acceptable")) {
    				kpiRangeBean = currentKpiRangeBean;
    				break;
    			}
    		}
    	}
    	
    	if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Arizona Rejected Requests", "Reject_request_ratio_in_AZ");
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);  
    		
    	}

    	XsDecimal ret = null;
    	BigDecimal value = null;  
    
    	// Start value of the acceptable range, wrapped without change.
    	value = kpiRangeBean.getStartValue();
    	if (value != null) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
    				"KPI Value received from KPI Bean=" + value);
    		}
    		ret = new XsDecimal(value);
    	} else {
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Arizona Rejected Requests", "Reject_request_ratio_in_AZ");

			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, kpiExecInfo, null, 
					getCurrentEvent(),
					logger, LOGGER_NAME);
    	}

    	if (logger.isLoggable(WsLevel.FINEST) == true) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + 
				ret);
    	}
    	return ret;
    }        
    


    /**
     * Obtains value K_Reject_Request_Ratio_In_AZ_KR_Acceptable_1854_ES_EndValue_927
     * from the KPIContextDefinition
     * @return the value.
     * @throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
     */
    public XsDecimal getK_Reject_Request_Ratio_In_AZ_KR_Acceptable_1854_ES_EndValue_927() throws OMRuntimeException {

    	final String METHOD = "getK_Reject_Request_Ratio_In_AZ_KR_Acceptable_1854_ES_EndValue_927()";

    	if (logger.isLoggable(WsLevel.FINEST) == true) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}

		if (K_Reject_Request_Ratio_In_AZKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_AZ();
			K_Reject_Request_Ratio_In_AZKpiBeanNeedsRefresh = false;
		}
    	
    	List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_AZKpiBean.getKpiRangeBeans();
    	KpiRangeBean kpiRangeBean = null;
    	if (kpiRangeBeans != null) {
    		for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
    			// Same acceptable-range lookup as the previous getter, repeated on each call
    			// because the matched range is not cached.
    			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_AZ/acceptable")) {
    				kpiRangeBean = currentKpiRangeBean;
    				break;
    			}
    		}
    	}
    	
    	if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Arizona Rejected Requests", "Reject_request_ratio_in_AZ");
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);  
    		
    	}

    	XsDecimal ret = null;
    	BigDecimal value = null;  
    
    	// End value of the acceptable range; a null here is reported but does not stop execution.
    	value = kpiRangeBean.getEndValue();
    	if (value != null) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
    				"KPI Value received from KPI Bean=" + value);
    		}
    		ret = new XsDecimal(value);
    	} else {
			KPIExecutionInformation kpiExecInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Arizona Rejected Requests", "Reject_request_ratio_in_AZ");

			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, kpiExecInfo, null, 
					getCurrentEvent(),
					logger, LOGGER_NAME);
    	}

    	if (logger.isLoggable(WsLevel.FINEST) == true) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + 
				ret);
    	}
    	return ret;
    }        
    


	// ----------------------------------------------------------------------------
	// Refresh Method - Ensures that the KPI Bean has the latest values
	// ----------------------------------------------------------------------------
	
	/**
	 * refreshK_Reject_Request_Ratio_In_AL is a method to refresh and set the KpiBean to the latest
	 * values available.
	 * @throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	 */
	public void refreshK_Reject_Request_Ratio_In_AL() throws OMRuntimeException {

		// The trailing space in this string is part of the method name logged at entry and exit.
		final String METHOD = "refreshK_Reject_Request_Ratio_In_AL() ";

		if (logger.isLoggable(WsLevel.FINEST) == true) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// --- Refreshing the value, target and ranges of the bean
		try {
			// Replaces the held bean with whatever kpiAccess returns; the old bean is passed in as
			// the one to refresh, so on the first call the null initial value is what gets passed.
			K_Reject_Request_Ratio_In_ALKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_ALKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alabama Rejected Requests", "Reject_request_ratio_in_AL");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			// A checked access failure is reported with the AL KPI context, then rethrown as
			// StopFurtherExecutionException so the getter never reads from a stale or missing
			// bean.
			throw new StopFurtherExecutionException(e);
		}
		// Checked after the try block, so a refresh that returns normally but yields null is also
		// caught before any getter dereferences the field.
		if (K_Reject_Request_Ratio_In_ALKpiBean == null) {
			// A null bean from the refresh is reported as an access failure.
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alabama Rejected Requests", "Reject_request_ratio_in_AL");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);  
		}

		// The message names the KPI path rather than the bean contents, so it confirms only that
		// the refresh completed.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
				"Refreshed KPI Bean=/HealthcarePayer/Reject_request_ratio_in_AL");
		}

		if (logger.isLoggable(WsLevel.FINEST) == true) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	
	}
    
    

    /**
     * Obtains value K_Reject_Request_Ratio_In_AL
     * from the KPIContextDefinition
     * @return the value.
     * @throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
     */
    public XsDecimal getK_Reject_Request_Ratio_In_AL() throws OMRuntimeException {

    	final String METHOD = "getK_Reject_Request_Ratio_In_AL()";

    	if (logger.isLoggable(WsLevel.FINEST) == true) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}

		// The first AL call refreshes the bean and clears the flag, so later calls to either AL
		// getter read the cached values without contacting kpiAccess.
		if (K_Reject_Request_Ratio_In_ALKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_AL();
			K_Reject_Request_Ratio_In_ALKpiBeanNeedsRefresh = false;
		}

    	XsDecimal ret = null;
    	BigDecimal value = null;  
    
    	// Current KPI value as held by the bean after its one refresh; later changes are not seen
    	// by this instance.
    	value = K_Reject_Request_Ratio_In_ALKpiBean.getKpiValue();
    	if (value != null) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
    				"KPI Value received from KPI Bean=" + value);
    		}
    		ret = new XsDecimal(value);
    	} else {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alabama Rejected Requests", "Reject_request_ratio_in_AL");

			KpiAccessException e = new KpiAccessException("KPI value was null");
			// A null KPI value uses the value-specific handler, and the method falls through to
			// return null if that handler returns.
			MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
    	}

    	if (logger.isLoggable(WsLevel.FINEST) == true) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + 
				ret);
    	}
    	return ret;
    }        
    


    /**
     * Obtains value K_Reject_Request_Ratio_In_AL_Target_312
     * from the KPIContextDefinition
     * @return the value.
     * @throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
     */
    public XsDecimal getK_Reject_Request_Ratio_In_AL_Target_312() throws OMRuntimeException {

    	final String METHOD = "getK_Reject_Request_Ratio_In_AL_Target_312()";

    	if (logger.isLoggable(WsLevel.FINEST) == true) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}

		if (K_Reject_Request_Ratio_In_ALKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_AL();
			K_Reject_Request_Ratio_In_ALKpiBeanNeedsRefresh = false;
		}

    	XsDecimal ret = null;
    	BigDecimal value = null;  
    
    	// Target of the same AL bean, read after the same one-shot refresh as the current value.
    	value = K_Reject_Request_Ratio_In_ALKpiBean.getTarget();
    	if (value != null) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, 
    				"KPI Value received from KPI Bean=" + value);
    		}
    		ret = new XsDecimal(value);
    	} else {
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alabama Rejected Requests", "Reject_request_ratio_in_AL");

			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// Target-specific null handler; as with the value getter, no exception is raised here,
			// so a null target yields a null return.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
    	}

    	if (logger.isLoggable(WsLevel.FINEST) == true) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + 
				ret);
    	}
    	// Returns null only when the target was missing and the handler returned; otherwise
    	// returns the wrapped target.
    	return ret;
    }        
    

}
