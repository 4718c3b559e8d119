/*
 * Fetches one KPI bean through kpiAccess on first use and exposes its value, its target, and the
 * start and end of its "acceptable" and "warning" ranges as XsDecimal. Every getter checks the
 * shared needs-refresh flag, refreshes the cached bean if it is set, then clears it, so later
 * getters on the same instance read the cached bean. A failed refresh, a null bean or a missing
 * range bean goes to MCExceptionHandler and then ends processing with
 * StopFurtherExecutionException. A null value, target or range boundary goes only to the handler,
 * and the getter then returns null. kpiAccess must be assigned before the first getter or refresh
 * call.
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
 * Handles KPI beans for the healthcare payer transaction context: refreshing
 * the total request count KPI bean and reading its value, target and range
 * boundaries.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context {
	
	/**
	 * Taken from the runtime class, so a subclass logs under its own name; it is the source class
	 * for the FINER value logs, while LOGGER_NAME is used for the FINEST entry and exit traces.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Passed as the source-class argument to logp and to every MCExceptionHandler call, so handler
	 * output is tagged with this name, trailing colon included.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	
	/**
	 * Static, so all instances share one logger; the second argument names the resource bundle
	 * used for localized runtime messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Starts as null and nothing in this class assigns it; the refresh dereferences it, so it must
	 * be set before the first getter call or a NullPointerException results.
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Cached KPI bean, null until the first refresh. It is passed back into
	 * refreshKpiValueTargetRanges, so the very first refresh hands in null and relies on the
	 * access object to return a new bean.
	 */
	private KpiBean K_Total_No_Of_Request_In_WVKpiBean = null;
	/**
	 * Starts true and is cleared only after a refresh returns normally. Nothing here sets it true
	 * again, so later getters reuse the same bean; calling the public refresh method directly is
	 * the only way in this class to fetch it again.
	 */
	private Boolean K_Total_No_Of_Request_In_WVKpiBeanNeedsRefresh = true;

	/**
	 * Refresh the KPI Bean for K_Total_No_Of_Request_In_WV.
	 */
	public void refreshK_Total_No_Of_Request_In_WV() throws OMRuntimeException {
	
		final String METHOD = "refreshK_Total_No_Of_Request_In_WV() ";
	
		// Guarding with isLoggable avoids the logp call when FINEST tracing is off.
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	
		try {
			// The returned bean replaces the cached one; if this throws, the field keeps its
			// previous value.
			K_Total_No_Of_Request_In_WVKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_WVKpiBean) ;
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			
			// Identifies the KPI by its display name and its id so the handler can report which
			// KPI failed.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total Requests in WV",
				"Total_No._of_Request_in_WV");
			
			// Handle this exception
			 MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
			
			// Stop processing
			throw new StopFurtherExecutionException(e);
			
		}
		
		// A null result is treated as a refresh failure, so every getter can dereference the
		// cached bean once refresh returns.
		if (K_Total_No_Of_Request_In_WVKpiBean == null) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total Requests in WV",
				"Total_No._of_Request_in_WV");
			// The server-side KpiAccessException is created here, which is a different type from
			// the spi exception caught above; both go to the same handler.
			KpiAccessException th = new KpiAccessException("KPI Bean was null");
			
			// Handle this exception
			 MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),th,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
			
			// Stop processing
			throw new StopFurtherExecutionException(th);
		}
		
		// Reached only when the bean is non-null, so this message confirms a usable bean.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Request_in_WV");
		
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
	
	/**
	 * Return the value of KPI K_Total_No_Of_Request_In_WV from the KPI Bean.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_WV() throws OMRuntimeException {
	
		final String METHOD = "getK_Total_No_Of_Request_In_WV()";
	
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	
		//This is not thread safe, but in the worst case it will result in a single extra refresh
		if (K_Total_No_Of_Request_In_WVKpiBeanNeedsRefresh) {
			// Refresh runs before the flag is cleared, so if it throws
			// StopFurtherExecutionException the flag stays true and the next getter call retries
			// the refresh.
			refreshK_Total_No_Of_Request_In_WV();
			K_Total_No_Of_Request_In_WVKpiBeanNeedsRefresh = false;
		}
		// Stays null when the bean holds no value, which is what the caller receives in that case.
		XsDecimal ret = null;
		
		//Get the raw KPI value from the KPI Bean
		BigDecimal value = null;
		
		// The bean is non-null here because refresh throws rather than returning with a null bean.
		value = K_Total_No_Of_Request_In_WVKpiBean.getKpiValue();
		
		// Example: first call with the flag true refreshes, the flag becomes false, and a value of
		// 42 is wrapped; a second call skips the refresh and reads the same bean.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
	
			//Wrap the raw value as an XsDecimal
			ret = new XsDecimal(value);	
		} else {
			// A missing value does not throw StopFurtherExecutionException here; after the handler
			// returns, the method returns null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total Requests in WV",
				"Total_No._of_Request_in_WV");
			KpiAccessException th = new KpiAccessException("KPI value was null");
			
			// Handle this exception
			 MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),th,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
		}
	
		// The exit trace includes the result, so a null return shows as "Exit:null".
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	
		return ret;
	}
	
	/**
	 * Return the target of KPI K_Total_No_Of_Request_In_WV from the KPI Bean.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_WV_Target_199() throws OMRuntimeException {
	
		final String METHOD = "getK_Total_No_Of_Request_In_WV_Target_199()";
	
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	
		//This is not thread safe, but in the worst case it will result in a single extra refresh
		if (K_Total_No_Of_Request_In_WVKpiBeanNeedsRefresh) {
			// Any getter can be the first to run; whichever runs first performs the single refresh
			// for all of them.
			refreshK_Total_No_Of_Request_In_WV();
			K_Total_No_Of_Request_In_WVKpiBeanNeedsRefresh = false;
		}
	
		XsDecimal ret = null;
		
		//Get the raw target value from the KPI Bean
		BigDecimal value = null;
		
		// Reads the target rather than the current value from the same cached bean.
		value = K_Total_No_Of_Request_In_WVKpiBean.getTarget();
		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
	
			//Wrap the raw value as an XsDecimal
			ret = new XsDecimal(value);
		} else {
			// Same KPI identification as the value getter; only the handler method and the message
			// differ, so the two cases can be told apart.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total Requests in WV",
				"Total_No._of_Request_in_WV");
			// The message names the target, which separates this case from the null-value case in
			// logs.
			KpiAccessException th = new KpiAccessException("KPI target value was null");
			
			// Handle this exception
			 MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),th,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		
		return ret;
	}
	
	/**
	 * Return the value of KPI K_Total_No_Of_Request_In_WV's  Range acceptable Start Value.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_WV_KR_Acceptable_1180_KS_StartValue_590() throws OMRuntimeException {
	
		final String METHOD = "getK_Total_No_Of_Request_In_WV_KR_Acceptable_1180_KS_StartValue_590()";
	
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	
		//This is not thread safe, but in the worst case it will result in a single extra refresh
		if (K_Total_No_Of_Request_In_WVKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_WV();
			K_Total_No_Of_Request_In_WVKpiBeanNeedsRefresh = false;
		}
	
		// A null list is handled the same way as a list with no matching range and ends in
		// StopFurtherExecutionException below.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_WVKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// Exact string match on the full range id. The loop stops at the first match, so
				// if ids repeat, the earliest entry in the list is used.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_WV/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
	
		// Unlike a null boundary value, a missing range bean is fatal: the handler is called and
		// processing stops.
		if(kpiRangeBean == null) {
			
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total Requests in WV",
				"Total_No._of_Request_in_WV");
				
			// Nests the KPI information with the range name and id so the handler can name the
			// range as well as the KPI.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
				"acceptable",
				"acceptable");
			KpiAccessException th = new KpiAccessException("KPI Range Bean was null");
			
			// Handle this exception
			 MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),th,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
			
			// Stop processing
			throw new StopFurtherExecutionException(th);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Start of the acceptable range; the end-value getter below searches the same range and
		// reads getEndValue instead.
		value = kpiRangeBean.getStartValue();
		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
	
			//Wrap the raw value as an XsDecimal
			ret = new XsDecimal(value);
		} else {
			// The null-boundary report carries only KPI-level information, not the range
			// information built above, so it does not name which range was affected.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total Requests in WV",
				"Total_No._of_Request_in_WV");
			// The same message is used for start and end boundaries of both ranges.
			KpiAccessException th = new KpiAccessException("KPI range value was null");
			
			// Handle this exception
			 MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),th,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	
		return ret;
	}
	
	/**
	 * Return the value of KPI K_Total_No_Of_Request_In_WV's  Range acceptable End Value.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_WV_KR_Acceptable_1180_ES_EndValue_590() throws OMRuntimeException {
	
		final String METHOD = "getK_Total_No_Of_Request_In_WV_KR_Acceptable_1180_ES_EndValue_590()";
	
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	
		//This is not thread safe, but in the worst case it will result in a single extra refresh
		if (K_Total_No_Of_Request_In_WVKpiBeanNeedsRefresh) {
			// Same lazy refresh as the other getters; the range list comes from whichever refresh
			// ran first.
			refreshK_Total_No_Of_Request_In_WV();
			K_Total_No_Of_Request_In_WVKpiBeanNeedsRefresh = false;
		}
	
		// The range list is scanned again on each call; no matched range is cached.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_WVKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// Same id as the acceptable start getter, so both boundaries come from one range
				// bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_WV/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
	
		// Example: if the list holds only the "warning" range, this check fails and the getter
		// throws StopFurtherExecutionException.
		if(kpiRangeBean == null) {
			
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total Requests in WV",
				"Total_No._of_Request_in_WV");
				
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
				"acceptable",
				"acceptable");
			KpiAccessException th = new KpiAccessException("KPI Range Bean was null");
			
			// Handle this exception
			 MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),th,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
			
			// Stop processing
			throw new StopFurtherExecutionException(th);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// End boundary of the acceptable range; a null end leads to the handler and a null return,
		// not to a thrown exception.
		value = kpiRangeBean.getEndValue();
		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
	
			//Wrap the raw value as an XsDecimal
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total Requests in WV",
				"Total_No._of_Request_in_WV");
			KpiAccessException th = new KpiAccessException("KPI range value was null");
			
			// Handle this exception
			 MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),th,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	
		return ret;
	}
	
	/**
	 * Return the value of KPI K_Total_No_Of_Request_In_WV's  Range warning Start Value.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_WV_KR_Warning_1182_KS_StartValue_591() throws OMRuntimeException {
	
		final String METHOD = "getK_Total_No_Of_Request_In_WV_KR_Warning_1182_KS_StartValue_591()";
	
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	
		//This is not thread safe, but in the worst case it will result in a single extra refresh
		if (K_Total_No_Of_Request_In_WVKpiBeanNeedsRefresh) {
			// Same refresh-once check as the getters above.
			refreshK_Total_No_Of_Request_In_WV();
			K_Total_No_Of_Request_In_WVKpiBeanNeedsRefresh = false;
		}
	
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_WVKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// Matches the "warning" range id. Example: for a list of [acceptable, warning] the
				// loop skips the first entry and stops at the second.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_WV/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
	
		// A list that lacks the warning range ends processing here even when the acceptable range
		// is present.
		if(kpiRangeBean == null) {
			
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total Requests in WV",
				"Total_No._of_Request_in_WV");
				
			// The range name and id here are both "warning", matching the last segment of the id
			// searched for.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
				"warning",
				"warning");
			KpiAccessException th = new KpiAccessException("KPI Range Bean was null");
			
			// Handle this exception
			 MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),th,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
			
			// Stop processing
			throw new StopFurtherExecutionException(th);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Start boundary of the warning range.
		value = kpiRangeBean.getStartValue();
		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
	
			//Wrap the raw value as an XsDecimal
			ret = new XsDecimal(value);
		} else {
			// As in the other getters, only KPI-level information reaches the handler for a null
			// boundary.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total Requests in WV",
				"Total_No._of_Request_in_WV");
			KpiAccessException th = new KpiAccessException("KPI range value was null");
			
			// Handle this exception
			 MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),th,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	
		return ret;
	}
	
	/**
	 * Return the value of KPI K_Total_No_Of_Request_In_WV's  Range warning End Value.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_WV_KR_Warning_1182_ES_EndValue_591() throws OMRuntimeException {
	
		final String METHOD = "getK_Total_No_Of_Request_In_WV_KR_Warning_1182_ES_EndValue_591()";
	
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	
		//This is not thread safe, but in the worst case it will result in a single extra refresh
		if (K_Total_No_Of_Request_In_WVKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_WV();
			K_Total_No_Of_Request_In_WVKpiBeanNeedsRefresh = false;
		}
	
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_WVKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// Same warning id as the start getter, so both boundaries come from one range
				// bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_WV/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
	
		// Fatal, as in the other range getters: the handler is called and
		// StopFurtherExecutionException is thrown.
		if(kpiRangeBean == null) {
			
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total Requests in WV",
				"Total_No._of_Request_in_WV");
				
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
				"warning",
				"warning");
			KpiAccessException th = new KpiAccessException("KPI Range Bean was null");
			
			// Handle this exception
			 MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),th,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
			
			// Stop processing
			throw new StopFurtherExecutionException(th);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// End boundary of the warning range.
		value = kpiRangeBean.getEndValue();
		
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
	
			//Wrap the raw value as an XsDecimal
			ret = new XsDecimal(value);
		} else {
			// A null end boundary is reported and null is returned, so callers must allow for a
			// null result.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total Requests in WV",
				"Total_No._of_Request_in_WV");
			KpiAccessException th = new KpiAccessException("KPI range value was null");
			
			// Handle this exception
			 MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),th,execInfo,null,getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		// Traces the returned value, or null when the boundary was missing.
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	
		return ret;
	}
	
}
