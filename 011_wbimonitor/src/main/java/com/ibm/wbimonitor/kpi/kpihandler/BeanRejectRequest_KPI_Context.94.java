/*
 * Serves one KPI's current value, its target, and the start and end values of two named ranges as
 * XsDecimal. Every getter first checks a shared needs-refresh flag, calls the inherited refresh
 * method once, then reads a BigDecimal either from the cached KpiBean or from a range bean found
 * by its full range id. A null value is reported to MCExceptionHandler with execution information
 * naming the KPI, and the getter then returns null if the handler returns normally. A range bean
 * that cannot be found is reported and then ends the call with StopFurtherExecutionException.
 * Entry and exit are traced at FINEST.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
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
 * The only instance state is the cached bean and its refresh flag; config, current event,
 * execution information and the refresh step are inherited members called from here.
 */
public class BeanRejectRequest_KPI_Context
	extends BaseBeanRejectRequest_KPI_Context
	implements RejectRequest_KPI_Context
{

	
	/**
	 * Holds the runtime class name, so a subclass instance logs under its own name; it is the
	 * source class only for the FINER value messages, while entry and exit records use
	 * LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Ends with a colon, unlike the logger name below, and is passed as the source class to logp
	 * and to every MCExceptionHandler call.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Static, so all instances share one logger; the second argument names the resource bundle
	 * used to localize its messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");


	/**
	 * Starts null; all six getters dereference it only after their refresh step has run.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_WAKpiBean = null;
	/**
	 * Shared by the six getters: whichever runs first triggers the refresh and clears the flag, so
	 * every later call on this instance reuses the cached bean without refreshing again.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_WAKpiBeanNeedsRefresh = true;

	/**
	* Get value of the KPI
	* KPI Name:Total Reject Requests in WA
	* KPI Id:Total_No._of_Reject_Request_in_WA
	*/
	public XsDecimal getK_Total_No_Of_Reject_Request_In_WA() throws OMRuntimeException {
		// Used only as the method name in log records.
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_WA()";
		// The level check skips building the log record when FINEST tracing is off.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Lazy refresh: the flag is cleared only after the refresh call returns, so if refresh
		// throws, the next call tries again.
		if (K_Total_No_Of_Reject_Request_In_WAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_WA();
			K_Total_No_Of_Reject_Request_In_WAKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;		
		BigDecimal value = null;	

		// Current KPI value as a BigDecimal; null means the bean holds no value.
		value = K_Total_No_Of_Reject_Request_In_WAKpiBean.getKpiValue();
	
		// A bean value of 12.5, for example, is logged at FINER and returned as an XsDecimal of
		// 12.5.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			// The execution information carries the KPI display name and id so the handler can
			// report which KPI failed.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in WA", "Total_No._of_Reject_Request_in_WA");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// This method does not throw on a null value itself; if the handler returns normally,
			// ret stays null and null is returned to the caller.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
						
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
		
	}
	/**
	* Get Target of the KPI
	* KPI Name:Total Reject Requests in WA
	* KPI Id:Total_No._of_Reject_Request_in_WA
	*/
	public XsDecimal getK_Total_No_Of_Reject_Request_In_WA_Target_267() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_WA_Target_267()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_No_Of_Reject_Request_In_WAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_WA();
			K_Total_No_Of_Reject_Request_In_WAKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;		
		BigDecimal value = null;	

		// Same flow as the value getter, but reads the target, and a null target goes to the
		// target-specific handler below.
		value = K_Total_No_Of_Reject_Request_In_WAKpiBean.getTarget();
	
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in WA", "Total_No._of_Reject_Request_in_WA");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// If this handler returns normally, the getter returns null.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
						
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
		
	}
	/**
	* Get StartValue of a range of the KPI
	* KPI Name:Total Reject Requests in WA
	* KPI Id:Total_No._of_Reject_Request_in_WA
	* KPI range name:acceptable
	*/
	public XsDecimal getK_Total_No_Of_Reject_Request_In_WA_KR_Acceptable_1586_KS_StartValue_793() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_WA_KR_Acceptable_1586_KS_StartValue_793()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_No_Of_Reject_Request_In_WAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_WA();
			K_Total_No_Of_Reject_Request_In_WAKpiBeanNeedsRefresh = false;
		}

		// A null range list is treated the same as a list with no matching range.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_WAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Exact, case-sensitive match on the full range id; the first matching bean wins,
				// so an id ending in "/Acceptable" would not be found.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_WA/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;		//use this kpiRangeBean for value retrieval
					break;
				}
			}		
		}
		
		// Unlike a null value, a missing range is fatal here: the handler is called, then the same
		// KpiAccessException is wrapped in StopFurtherExecutionException, so the caller never
		// receives null in this case.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in WA", "Total_No._of_Reject_Request_in_WA");	
			// The range information wraps the KPI information and passes the range name for both
			// range arguments.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");	
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);		
		}


		XsDecimal ret = null;		
		BigDecimal value = null;	

		// Start value of the matched range; null is reported through the range-value handler.
		value = kpiRangeBean.getStartValue();
	
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			// This report carries only KPI-level information, not the range information built
			// above, so it does not name the range.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in WA", "Total_No._of_Reject_Request_in_WA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
						
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
		
	}
	/**
	* Get EndValue of a range of the KPI
	* KPI Name:Total Reject Requests in WA
	* KPI Id:Total_No._of_Reject_Request_in_WA
	* KPI range name:acceptable
	*/
	public XsDecimal getK_Total_No_Of_Reject_Request_In_WA_KR_Acceptable_1586_ES_EndValue_793() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_WA_KR_Acceptable_1586_ES_EndValue_793()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_No_Of_Reject_Request_In_WAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_WA();
			K_Total_No_Of_Reject_Request_In_WAKpiBeanNeedsRefresh = false;
		}

		// The end getter repeats the acceptable-range lookup and scans the list again on each
		// call; nothing found here is cached.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_WAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_WA/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;		//use this kpiRangeBean for value retrieval
					break;
				}
			}		
		}
		
		// Same fatal path as the start getter when no acceptable range matches.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in WA", "Total_No._of_Reject_Request_in_WA");	
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");	
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);		
		}


		XsDecimal ret = null;		
		BigDecimal value = null;	

		// End value of the acceptable range; a null value follows the same
		// handler-then-return-null path.
		value = kpiRangeBean.getEndValue();
	
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in WA", "Total_No._of_Reject_Request_in_WA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
						
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
		
	}
	/**
	* Get StartValue of a range of the KPI
	* KPI Name:Total Reject Requests in WA
	* KPI Id:Total_No._of_Reject_Request_in_WA
	* KPI range name:warning
	*/
	public XsDecimal getK_Total_No_Of_Reject_Request_In_WA_KR_Warning_1588_KS_StartValue_794() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_WA_KR_Warning_1588_KS_StartValue_794()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_No_Of_Reject_Request_In_WAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_WA();
			K_Total_No_Of_Reject_Request_In_WAKpiBeanNeedsRefresh = false;
		}

		// The warning-range getters differ from the acceptable ones only in the range id suffix
		// and the range name passed to the execution information.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_WAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_WA/warning")) {
					kpiRangeBean = currentKpiRangeBean;		//use this kpiRangeBean for value retrieval
					break;
				}
			}		
		}
		
		// No bean with the warning id, or no range list at all, leads to the handler and then
		// StopFurtherExecutionException.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in WA", "Total_No._of_Reject_Request_in_WA");	
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");	
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);		
		}


		XsDecimal ret = null;		
		BigDecimal value = null;	

		// Start value of the warning range, wrapped the same way; for example 20 becomes an
		// XsDecimal of 20.
		value = kpiRangeBean.getStartValue();
	
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in WA", "Total_No._of_Reject_Request_in_WA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Returns normally or throws as the handler decides; on return the getter yields null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
						
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
		
	}
	/**
	* Get EndValue of a range of the KPI
	* KPI Name:Total Reject Requests in WA
	* KPI Id:Total_No._of_Reject_Request_in_WA
	* KPI range name:warning
	*/
	public XsDecimal getK_Total_No_Of_Reject_Request_In_WA_KR_Warning_1588_ES_EndValue_794() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_WA_KR_Warning_1588_ES_EndValue_794()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_No_Of_Reject_Request_In_WAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_WA();
			K_Total_No_Of_Reject_Request_In_WAKpiBeanNeedsRefresh = false;
		}

		// Same lookup as the warning start getter, repeated per call.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_WAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_WA/warning")) {
					kpiRangeBean = currentKpiRangeBean;		//use this kpiRangeBean for value retrieval
					break;
				}
			}		
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in WA", "Total_No._of_Reject_Request_in_WA");	
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");	
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);		
		}


		XsDecimal ret = null;		
		BigDecimal value = null;	

		// End value of the warning range; null is handled exactly as for the other range values.
		value = kpiRangeBean.getEndValue();
	
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in WA", "Total_No._of_Reject_Request_in_WA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
						
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		// Either the wrapped end value or null after the handler ran on a null value.
		return ret;
		
	}
}
