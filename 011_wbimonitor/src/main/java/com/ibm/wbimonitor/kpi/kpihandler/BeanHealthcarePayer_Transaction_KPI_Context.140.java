/*
 * Supplies threshold and value numbers for two request-count KPIs, each held as a KpiBean fetched
 * lazily through kpiAccess and then reused. Every getter first checks its KPI's needs-refresh
 * flag, refreshes the bean if the flag is set and then clears it, so later getters on the same
 * instance read the cached bean. The WY getters search that bean's range list for a warning or
 * attention range by its full range id and return the range's start or end value. The WI getters
 * return the bean's KPI value or target. A missing bean or range is reported through
 * MCExceptionHandler and ends execution with StopFurtherExecutionException, while a null number is
 * reported and, if the handler returns, yields a null result.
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
 * KPI context bean for the HealthcarePayer transaction KPIs. Each KPI bean is
 * refreshed from the KPI access service on first access and then cached.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context{

	/**
	 * Runtime class name, used as the source class for the FINER value-trace messages, whereas
	 * entry and exit traces use LOGGER_NAME.
	 */
	private final	String		CLASSNAME					= this.getClass().getName();
	/**
	 * Passed as the source-class argument of entry and exit traces and to every MCExceptionHandler
	 * call.
	 */
	private			String		LOGGER_NAME					= "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

	/**
	 * Shared by all instances; the second argument names the resource bundle the logger uses for
	 * its messages.
	 */
	private  static Logger		logger						= Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Protected and not assigned in this class; it must be non-null before the first getter
	 * triggers a refresh, or the refresh call throws NullPointerException.
	 */
	protected		KpiAccess	kpiAccess					= null;
	
	/**
	 * Cached bean for the WY KPI; the WY getters dereference it right after the refresh step, so
	 * it has to be non-null once its flag is cleared.
	 */
	private			KpiBean		K_Total_No_Of_Request_In_WYKpiBean		= null;
	/**
	 * Stays true until a refresh completes; a refresh that throws leaves it true, so the next
	 * getter call retries the fetch. It is a boxed Boolean, unboxed in each if test.
	 */
	private			Boolean		K_Total_No_Of_Request_In_WYKpiBeanNeedsRefresh		= true;
	/**
	 * Cached WI bean; starts null and is handed to refreshKpiValueTargetRanges as the bean to
	 * refresh, with the returned bean replacing it.
	 */
	private			KpiBean		K_Total_No_Of_Request_In_WIKpiBean		= null;
	private			Boolean		K_Total_No_Of_Request_In_WIKpiBeanNeedsRefresh		= true;
	
	/**
	 * Returns the start value of the WY warning range. The range list is searched again on every
	 * call, because only the KpiBean is cached, not the chosen range.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_WY_KR_Warning_1188_KS_StartValue_594() throws OMRuntimeException {
		final 			String		METHOD						= "getK_Total_No_Of_Request_In_WY_KR_Warning_1188_KS_StartValue_594()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// The refresh runs before the flag is cleared; if the refresh throws, the flag stays set
		// and the bean is fetched again on the next call.
		if (K_Total_No_Of_Request_In_WYKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_WY();
			K_Total_No_Of_Request_In_WYKpiBeanNeedsRefresh = false;
		}
		// A null range list is treated like a list without the wanted range and ends in the
		// not-found branch below.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_WYKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
    		for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
    			// Exact, case-sensitive match on the full range id, where the first matching entry
    			// wins. For a list ordered attention then warning, the loop skips attention and
    			// stops on warning.
    			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_WY/warning")) {
    				kpiRangeBean = currentKpiRangeBean;
    				break;
    			}
    		}
		}
		// Reaching this branch means no range carried the warning id; the range execution info
		// names the range "warning" for the handler's report.
		if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in WY", "Total_No._of_Request_in_WY");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException				cause			= new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), cause, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after the handler returns, so the caller never receives a value for a missing
			// range.
			throw new StopFurtherExecutionException(cause);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// A null here means the range has no start bound, which is handled separately from a
		// missing range.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
        	}
    		// Wraps the BigDecimal unchanged, so a start value of 100 comes back as an XsDecimal
    		// of 100.
    		ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in WY", "Total_No._of_Request_in_WY");
            KpiAccessException cause = new KpiAccessException("KPI range value was null");
			// Unlike the missing-range case, no exception is thrown here; if the handler returns
			// normally, ret stays null and null is returned.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), cause, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Null only when the start value was null and the handler did not throw.
		return ret;
	}
	/**
	 * Same lookup as the warning start getter, but reads the range's end value.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_WY_KR_Warning_1188_ES_EndValue_594() throws OMRuntimeException {
		final 			String		METHOD						= "getK_Total_No_Of_Request_In_WY_KR_Warning_1188_ES_EndValue_594()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_No_Of_Request_In_WYKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_WY();
			K_Total_No_Of_Request_In_WYKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_WYKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
    		for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
    			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_WY/warning")) {
    				kpiRangeBean = currentKpiRangeBean;
    				break;
    			}
    		}
		}
		if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in WY", "Total_No._of_Request_in_WY");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException				cause			= new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), cause, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(cause);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// End value of the matched warning range; a null end value follows the same reporting path
		// as a null start value.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
        	}
    		ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in WY", "Total_No._of_Request_in_WY");
            KpiAccessException cause = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), cause, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	/**
	 * Start value of the WY attention range, found by the attention range id.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_WY_KR_Attention_1190_KS_StartValue_595() throws OMRuntimeException {
		final 			String		METHOD						= "getK_Total_No_Of_Request_In_WY_KR_Attention_1190_KS_StartValue_595()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_No_Of_Request_In_WYKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_WY();
			K_Total_No_Of_Request_In_WYKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_WYKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
    		for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
    			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_WY/attention")) {
    				kpiRangeBean = currentKpiRangeBean;
    				break;
    			}
    		}
		}
		if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in WY", "Total_No._of_Request_in_WY");
			// The range name reported to the handler is "attention" here, matching the id searched
			// above.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException				cause			= new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), cause, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(cause);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
        	}
    		ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in WY", "Total_No._of_Request_in_WY");
            KpiAccessException cause = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), cause, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	/**
	 * End value of the WY attention range; lookup and error handling match the other three WY
	 * getters.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_WY_KR_Attention_1190_ES_EndValue_595() throws OMRuntimeException {
		final 			String		METHOD						= "getK_Total_No_Of_Request_In_WY_KR_Attention_1190_ES_EndValue_595()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_No_Of_Request_In_WYKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_WY();
			K_Total_No_Of_Request_In_WYKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_WYKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
    		for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
    			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_WY/attention")) {
    				kpiRangeBean = currentKpiRangeBean;
    				break;
    			}
    		}
		}
		if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in WY", "Total_No._of_Request_in_WY");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException				cause			= new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), cause, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(cause);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
        	}
    		ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in WY", "Total_No._of_Request_in_WY");
            KpiAccessException cause = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), cause, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	/**
	 * Fetches the WI bean through kpiAccess and, on return, guarantees that the field is non-null;
	 * otherwise it ends execution.
	 */
	public void refreshK_Total_No_Of_Request_In_WI() throws OMRuntimeException {
		final 			String		METHOD						= "refreshK_Total_No_Of_Request_In_WI() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			// The current bean, null on first use, is passed in, and the returned bean replaces it
			// in the field.
			K_Total_No_Of_Request_In_WIKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_WIKpiBean);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in WI", "Total_No._of_Request_in_WI");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The caught KpiAccessException comes from the kpi.spi package, unlike the server-side
			// one created elsewhere in this class. Both paths report the failure and then stop
			// execution.
			throw new StopFurtherExecutionException(e);
		}
		// A refresh that returns null without throwing is treated as a failure too, so the WI
		// getters can dereference the field without checking it.
		if (K_Total_No_Of_Request_In_WIKpiBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in WI", "Total_No._of_Request_in_WI");
			KpiAccessException cause = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), cause, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(cause);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/HealthcarePayer/Total_No._of_Request_in_WI");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Returns the current WI KPI value. The cached bean is refreshed only until one refresh
	 * succeeds on this instance.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_WI() throws OMRuntimeException {
		final 			String		METHOD						= "getK_Total_No_Of_Request_In_WI()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// The flag is cleared only after the refresh returns, and by then the refresh has ensured
		// the bean is non-null.
		if (K_Total_No_Of_Request_In_WIKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_WI();
			K_Total_No_Of_Request_In_WIKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the KPI value itself, not a range; a null here goes to handleKpiValueNullThrowable
		// below.
		value = K_Total_No_Of_Request_In_WIKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
        	}
    		ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in WI", "Total_No._of_Request_in_WI");
            KpiAccessException cause = new KpiAccessException("KPI value was null");
			// If the handler returns, the method returns null rather than throwing.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), cause, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	/**
	 * Returns the WI target. It shares the cached bean and refresh flag with
	 * getK_Total_No_Of_Request_In_WI, so whichever getter runs first does the one refresh.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_WI_Target_201() throws OMRuntimeException {
		final 			String		METHOD						= "getK_Total_No_Of_Request_In_WI_Target_201()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Total_No_Of_Request_In_WIKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_WI();
			K_Total_No_Of_Request_In_WIKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// A null target is reported through the target-specific handler, not the one used for a
		// null KPI value.
		value = K_Total_No_Of_Request_In_WIKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
        	}
    		ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in WI", "Total_No._of_Request_in_WI");
            KpiAccessException cause = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), cause, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Null only for a missing target whose handler did not throw; otherwise it is the target
		// wrapped as an XsDecimal.
		return ret;
	}
}
