/*
 * Reads the start and end bounds of the acceptable, warning and attention target ranges of one
 * KPI, and refreshes the cached bean of a second KPI. Every getter shares one cached bean and a
 * needs-refresh flag, so the first getter called refreshes the bean and the rest reuse it. Each
 * getter then searches the bean's range list for one fixed range id and wraps the chosen
 * BigDecimal bound in an XsDecimal. A missing range is passed to MCExceptionHandler and then stops
 * execution with StopFurtherExecutionException, while a null bound is only passed to the handler.
 * The NV refresh replaces its cached bean with the one returned by kpiAccess and stops execution
 * if the call fails or returns null.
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * HealthcarePayer transaction KPI context bean. Holds, among others, the
 * range accessors for the "Total No. of Request in NE" KPI and the refresh method for
 * the "Total No. of Request in NV" KPI bean.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context {

	/**
	 * Cache of "/HealthcarePayer/Total_No._of_Request_in_NE"
	 * KPI Bean.
	 */
	private KpiBean K_Total_No_Of_Request_In_NEKpiBean = null;
	
	/**
	 * Whether the "/HealthcarePayer/Total_No._of_Request_in_NE" KPI Bean still needs a refresh.
	 */
	private Boolean K_Total_No_Of_Request_In_NEKpiBeanNeedsRefresh = true;

	/**
	 * Cache of "/HealthcarePayer/Total_No._of_Request_in_NV"
	 * KPI Bean.
	 */
	private KpiBean K_Total_No_Of_Request_In_NVKpiBean = null;

    /**
     * Returns the end bound of the "acceptable" range of the NE KPI, or null when that bound is
     * null and the handler returns normally.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NE_KR_Acceptable_1062_ES_EndValue_531() throws OMRuntimeException {
    	// Passed as the source-method argument of every logp call in this method.
    	final String METHOD = "getK_Total_No_Of_Request_In_NE_KR_Acceptable_1062_ES_EndValue_531()";
    	// Set only when a non-null bound is found, so it is returned as null on the null-value
    	// path.
    	XsDecimal ret = null;
		if (logger.isLoggable(WsLevel.FINEST)) {
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		BigDecimal value = null;
		//Refresh the "/HealthcarePayer/Total_No._of_Request_in_NE"
		//KPI Bean whenever atleast one of the KPI Range values is accessed by the user.
		if(K_Total_No_Of_Request_In_NEKpiBeanNeedsRefresh) {
			// The NE cache field is dereferenced just below with no null check, so this refresh
			// must leave it non-null.
			refreshK_Total_No_Of_Request_In_NE();
			// Cleared only after the refresh returns, so a refresh that throws leaves the flag
			// true and the next getter call retries it. For example, calling this getter and then
			// the warning start getter refreshes once, on the first call.
			K_Total_No_Of_Request_In_NEKpiBeanNeedsRefresh = false;
		}
		
		//Extract the "acceptable" KPI Range Bean (/HealthcarePayer/Total_No._of_Request_in_NE/acceptable)
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_NEKpiBean.getKpiRangeBeans();
		// Stays null when no range matches, and that selects the failure branch below.
		KpiRangeBean kpiRangeBean = null;
		// A null list is handled like an empty one: the loop is skipped and the range counts as
		// not found.
		if (kpiRangeBeans != null) {
			// The iterator is raw, so each element needs the cast. The loop stops at the first id
			// match, so a later duplicate id is never read.
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// The match is an exact, case-sensitive string comparison. Because equals is
				// called on the range's id, each range visited before the match must have a
				// non-null id.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_NE/acceptable")) {					
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}						
		
		if(kpiRangeBean == null) {
			// Carries the KPI's display name and id so the handler can report which KPI failed.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in NE", "Total_No._of_Request_in_NE");
			// Adds the range name, given twice, to the KPI-level information, so the report names
			// the range that was not found.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");		
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),  logger, LOGGER_NAME);
			// Thrown after the handler runs, so execution stops here even if the handler itself
			// returns normally.
			throw new StopFurtherExecutionException(e);
		}
		// The end bound is used here, while the start getters read getStartValue from the same
		// range.
		value = kpiRangeBean.getEndValue();
		
		if(value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+ value);
			}
			// Wraps the BigDecimal in the XsDecimal type that this method returns.
			ret = new XsDecimal(value);
		} else {
			// Unlike the missing-range branch, only KPI-level information is built and nothing is
			// thrown here. If the handler returns, the method goes on and returns null.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in NE", "Total_No._of_Request_in_NE");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, this.getCurrentEvent(),  logger, LOGGER_NAME); 
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			// Logs "Exit:null" on the null-value path.
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
    }

    /**
     * Returns the start bound of the "warning" range. It takes the same steps as the acceptable
     * end getter, including the shared one-time refresh.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NE_KR_Warning_1064_KS_StartValue_532() throws OMRuntimeException {
    	final String METHOD = "getK_Total_No_Of_Request_In_NE_KR_Warning_1064_KS_StartValue_532()";
    	XsDecimal ret = null;
		if (logger.isLoggable(WsLevel.FINEST)) {
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		BigDecimal value = null;
		//Refresh the "/HealthcarePayer/Total_No._of_Request_in_NE"
		//KPI Bean whenever atleast one of the KPI Range values is accessed by the user.
		if(K_Total_No_Of_Request_In_NEKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_NE();
			K_Total_No_Of_Request_In_NEKpiBeanNeedsRefresh = false;
		}
		
		//Extract the "warning" KPI Range Bean (/HealthcarePayer/Total_No._of_Request_in_NE/warning)
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_NEKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// For a list holding the acceptable, warning and attention ranges in that order,
				// this matches on the second element and stops the loop.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_NE/warning")) {					
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}						
		
		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in NE", "Total_No._of_Request_in_NE");
			// The range name in the failure report is "warning", which tells it apart from the
			// acceptable and attention getters.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");		
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),  logger, LOGGER_NAME);
			// Stops execution even if the handler returns.
			throw new StopFurtherExecutionException(e);	
		}
		// The start bound is read here, and the matching end getter reads the other bound of the
		// same range.
		value = kpiRangeBean.getStartValue();
		
		if(value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+ value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in NE", "Total_No._of_Request_in_NE");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// If this handler returns, the method returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(),  logger, LOGGER_NAME); 
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
    }

    /**
     * Returns the end bound of the "warning" range. It shares the lookup with the warning start
     * getter but returns the other bound.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NE_KR_Warning_1064_ES_EndValue_532() throws OMRuntimeException {
    	final String METHOD = "getK_Total_No_Of_Request_In_NE_KR_Warning_1064_ES_EndValue_532()";
    	XsDecimal ret = null;
		if (logger.isLoggable(WsLevel.FINEST)) {
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		BigDecimal value = null;
		//Refresh the "/HealthcarePayer/Total_No._of_Request_in_NE"
		//KPI Bean whenever atleast one of the KPI Range values is accessed by the user.
		if(K_Total_No_Of_Request_In_NEKpiBeanNeedsRefresh) {
			// Runs only if no getter has yet refreshed successfully on this instance.
			refreshK_Total_No_Of_Request_In_NE();
			K_Total_No_Of_Request_In_NEKpiBeanNeedsRefresh = false;
		}
		
		//Extract the "warning" KPI Range Bean (/HealthcarePayer/Total_No._of_Request_in_NE/warning)
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_NEKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_NE/warning")) {					
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}						
		
		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in NE", "Total_No._of_Request_in_NE");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");		
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),  logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// The end bound of the warning range that was found.
		value = kpiRangeBean.getEndValue();
		
		if(value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+ value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in NE", "Total_No._of_Request_in_NE");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Reports with KPI-level information only and does not throw, so a returning handler
			// leads to a null result.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, this.getCurrentEvent(),  logger, LOGGER_NAME); 
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
    }

    /**
     * Returns the start bound of the "attention" range through the same refresh, search and
     * null-handling steps as the other getters.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NE_KR_Attention_1066_KS_StartValue_533() throws OMRuntimeException {
    	final String METHOD = "getK_Total_No_Of_Request_In_NE_KR_Attention_1066_KS_StartValue_533()";
    	XsDecimal ret = null;
		if (logger.isLoggable(WsLevel.FINEST)) {
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		BigDecimal value = null;
		//Refresh the "/HealthcarePayer/Total_No._of_Request_in_NE"
		//KPI Bean whenever atleast one of the KPI Range values is accessed by the user.
		if(K_Total_No_Of_Request_In_NEKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_NE();
			K_Total_No_Of_Request_In_NEKpiBeanNeedsRefresh = false;
		}
		
		//Extract the "attention" KPI Range Bean (/HealthcarePayer/Total_No._of_Request_in_NE/attention)
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_NEKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Uses the attention range id, so only that entry of the shared list can match.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_NE/attention")) {					
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}						
		
		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in NE", "Total_No._of_Request_in_NE");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");		
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),  logger, LOGGER_NAME);
			// Stops execution even if the handler returns.
			throw new StopFurtherExecutionException(e);
		}
		// The start bound of the attention range.
		value = kpiRangeBean.getStartValue();
		
		if(value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+ value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in NE", "Total_No._of_Request_in_NE");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// A returning handler leaves ret null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(),  logger, LOGGER_NAME); 
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
    }

    /**
     * Returns the end bound of the "attention" range.
     */
    public XsDecimal getK_Total_No_Of_Request_In_NE_KR_Attention_1066_ES_EndValue_533() throws OMRuntimeException {
    	final String METHOD = "getK_Total_No_Of_Request_In_NE_KR_Attention_1066_ES_EndValue_533()";
    	XsDecimal ret = null;
		if (logger.isLoggable(WsLevel.FINEST)) {
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		BigDecimal value = null;
		//Refresh the "/HealthcarePayer/Total_No._of_Request_in_NE"
		//KPI Bean whenever atleast one of the KPI Range values is accessed by the user.
		if(K_Total_No_Of_Request_In_NEKpiBeanNeedsRefresh) {
			// Skipped once the flag has been cleared by any of the getters.
			refreshK_Total_No_Of_Request_In_NE();
			K_Total_No_Of_Request_In_NEKpiBeanNeedsRefresh = false;
		}
		
		//Extract the "attention" KPI Range Bean (/HealthcarePayer/Total_No._of_Request_in_NE/attention)
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_NEKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_NE/attention")) {					
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}						
		
		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in NE", "Total_No._of_Request_in_NE");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");		
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),  logger, LOGGER_NAME);
			// Stops execution even if the handler returns.
			throw new StopFurtherExecutionException(e);
		}
		// The end bound of the attention range.
		value = kpiRangeBean.getEndValue();
		
		if(value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+ value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Requests in NE", "Total_No._of_Request_in_NE");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// If this handler returns, the method returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, this.getCurrentEvent(),  logger, LOGGER_NAME); 
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
    }
    
    /**
     * Refresh the "/HealthcarePayer/Total_No._of_Request_in_NV" KPI Bean
     */
    public void refreshK_Total_No_Of_Request_In_NV() throws OMRuntimeException {
    	// Passed as the source-method argument of the logp calls in this method.
    	final String METHOD = "refreshK_Total_No_Of_Request_In_NV() ";
    	if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
    	}
    	
  		// The cached bean, which starts as null, is passed to kpiAccess, and the field is
  		// overwritten with whatever that call returns. kpiAccess must be assigned first, because a
  		// NullPointerException here is not caught by the catch below.
  		try {
    		//Refresh the KPI value and targetRanges
    		K_Total_No_Of_Request_In_NVKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_NVKpiBean);
    	} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
    		// The catch names the spi exception class in full, because the simple name
    		// KpiAccessException is imported from the server common package.
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in NV", "Total_No._of_Request_in_NV");
    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),  logger, LOGGER_NAME);
    		// Wraps the spi exception so execution stops after the handler has run.
    		throw new StopFurtherExecutionException(e);
    	}
    	// A null return is treated as a failure and goes through the same handler and stop as a
    	// thrown exception.
    	if(K_Total_No_Of_Request_In_NVKpiBean == null) {
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Requests in NV", "Total_No._of_Request_in_NV");
    		KpiAccessException e = new KpiAccessException("KPI Bean was null");		
    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),  logger, LOGGER_NAME);
    		throw new StopFurtherExecutionException(e);
    	} else if(logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Request_in_NV");
    	}
    	
    	
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
    }
    
	/**
	 * Holds the runtime class name, so a subclass logs under its own name. It is used for the
	 * FINER messages, and LOGGER_NAME is used for entry and exit.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Passed as the source-class argument of the entry and exit logp calls.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * One static logger is shared by all instances. It is created with a resource bundle name for
	 * message lookup.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Starts as null and must be set before refreshK_Total_No_Of_Request_In_NV is called.
	 */
	protected KpiAccess kpiAccess = null;
}
