/*
 * Serves one KPI's current value, its target, and the start and end bounds of its "acceptable" and
 * "warning" ranges, each wrapped as an XsDecimal. All six getters share one cached KpiBean: the
 * first getter to run loads it through kpiAccess via the refresh method, clears the shared flag,
 * and every later getter reads the same bean. A failure to load the bean, or to find a named range
 * in it, is passed to MCExceptionHandler and then ends the call with
 * StopFurtherExecutionException. A missing value inside a bean that was found is only reported,
 * and the getter returns null if the handler returns normally. kpiAccess must be assigned before
 * the first getter runs, because the refresh dereferences it.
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
 * Extends the generated base context for the same model, which supplies getConfig, getCurrentEvent
 * and the execution-information root used in every error report below.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends
		BaseBeanHealthcarePayer_Transaction_KPI_Context implements
		HealthcarePayer_Transaction_KPI_Context {
	/**
	 * Taken from getClass() at construction, so a subclass instance logs its own runtime class
	 * name here, while LOGGER_NAME stays fixed.
	 */
	private final String CLASSNAME = getClass().getName();
	/**
	 * Used as the source-class argument for entry and exit traces; the finer "received" traces use
	 * CLASSNAME instead.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	// Static
	private static Logger logger = Logger
			.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Service that loads and reloads the KPI bean; the refresh method calls it without a null
	 * check, so it has to be set first.
	 */
	protected KpiAccess kpiAccess = null;

	// Beans - lazily populated
    private KpiBean K_Total_No_Of_Request_In_ILKpiBean = null;

	// Flags, so the KpiAccess service is only called when the bean needs a refresh
    private Boolean K_Total_No_Of_Request_In_ILKpiBeanNeedsRefresh = true;

	/**
	 * Replaces the cached bean with the one returned by kpiAccess and guarantees, if it returns,
	 * that the field is non-null. It does not touch the needs-refresh flag, so calling it directly
	 * reloads the bean without changing whether the getters will reload it again.
	 */
	public void refreshK_Total_No_Of_Request_In_IL() throws OMRuntimeException {
		final String METHOD = "refreshK_Total_No_Of_Request_In_IL() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		KPIExecutionInformation execInfo;
		try {
			// Passes the current bean back in, which is still null before the first refresh, and
			// stores whatever comes back in the shared field.
			K_Total_No_Of_Request_In_ILKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_ILKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The service-layer exception is a different type from the imported
			// KpiAccessException, so it is reported as-is with the KPI's display name and id.
			execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Requests in IL", "Total_No._of_Request_in_IL");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Throwing here keeps the getters from reading a bean that failed to load; the
			// caller's flag stays true, so the next getter tries again.
			throw new StopFurtherExecutionException(e);
		}
		// A null result is treated like a failed load, so after this check every getter can
		// dereference the bean without testing it.
		if (K_Total_No_Of_Request_In_ILKpiBean == null) {
			execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Requests in IL", "Total_No._of_Request_in_IL");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/HealthcarePayer/Total_No._of_Request_in_IL");
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Get the value of the KPI Total Requests in IL identified by
	 * /HealthcarePayer/Total_No._of_Request_in_IL.
	 * 
	 * @return The value of the KPI Total Requests in IL
	 * @throws OMRuntimeException
	 *             if the value cannot be obtained
	 */
	public XsDecimal getK_Total_No_Of_Request_In_IL() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_IL()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// The flag is cleared only after the refresh returns; if the refresh throws, the flag
		// stays true and the next call to any of the six getters reloads.
		if (K_Total_No_Of_Request_In_ILKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_IL();
			K_Total_No_Of_Request_In_ILKpiBeanNeedsRefresh = false;
		}
		final XsDecimal ret;
		BigDecimal value = null;
		// Reads from the shared bean, so after the first load all six getters see values from one
		// snapshot until something reloads it.
		value = K_Total_No_Of_Request_In_ILKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			// The BigDecimal is wrapped unchanged, so a value of 42.50 comes back as an XsDecimal
			// holding 42.50 with its scale intact.
			ret = new XsDecimal(value);
		} else {
			// A missing value is reported through the value-null handler rather than thrown here,
			// so execution continues after the report.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Requests in IL", "Total_No._of_Request_in_IL");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// If the handler returns instead of throwing, callers receive null and must handle it.
			ret = null;
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}

	/**
	 * Get the value of the Target attribute for KPI Total Requests in IL identified by
	 * /HealthcarePayer/Total_No._of_Request_in_IL.
	 * 
	 * @return The value of the Target attribute for KPI Total Requests in IL
	 * @throws OMRuntimeException
	 *             if the value cannot be obtained
	 */
	public XsDecimal getK_Total_No_Of_Request_In_IL_Target_157() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_IL_Target_157()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// Same lazy load as the value getter; whichever of the six runs first pays for the
		// refresh.
		if (K_Total_No_Of_Request_In_ILKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_IL();
			K_Total_No_Of_Request_In_ILKpiBeanNeedsRefresh = false;
		}
		final XsDecimal ret;
		BigDecimal value = null;
		// Reads the target from the same bean as the value, so both always come from one load.
		value = K_Total_No_Of_Request_In_ILKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Requests in IL", "Total_No._of_Request_in_IL");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// Uses the target-specific handler, so a missing target is reported separately from a
			// missing value.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			ret = null;
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}

	/**
	 * Get the value of the KS attribute for the KR identified by
	 * /HealthcarePayer/Total_No._of_Request_in_IL/acceptable for the KPI Total Requests in IL identified by
	 * /HealthcarePayer/Total_No._of_Request_in_IL.
	 * 
	 * @return The value of the KS attribute for the KR identified by
	 * /HealthcarePayer/Total_No._of_Request_in_IL/acceptable for the KPI Total Requests in IL
	 * @throws OMRuntimeException
	 *             if the value cannot be obtained
	 */
	public XsDecimal getK_Total_No_Of_Request_In_IL_KR_Acceptable_930_KS_StartValue_465() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_IL_KR_Acceptable_930_KS_StartValue_465()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if (K_Total_No_Of_Request_In_ILKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_IL();
			K_Total_No_Of_Request_In_ILKpiBeanNeedsRefresh = false;
		}
		// Range beans are searched by full id, not by position, so the order of the list the
		// service returns does not matter.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_ILKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null list is treated like a list with no matching range and falls through to the
		// range-bean failure below.
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Exact, case-sensitive match; with ranges "/.../warning" then "/.../acceptable"
				// in the list, the loop skips the first and stops on the second, and if the id
				// appears twice the first occurrence wins because of the break.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_IL/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Reached when the list is null or has no range with this id; unlike a null value, this
		// ends the call.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Requests in IL", "Total_No._of_Request_in_IL");
			// Wraps the KPI information with the range's display name and id so the report names
			// both the KPI and the missing range.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
				kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		final XsDecimal ret;
		BigDecimal value = null;
		// The start value of the "acceptable" range; the matching end value is read by the next
		// getter from the same range bean.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Requests in IL", "Total_No._of_Request_in_IL");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// A range that exists but has no start value is reported and, if the handler returns,
			// yields null instead of an exception.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			ret = null;
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}

	/**
	 * Get the value of the ES attribute for the KR identified by
	 * /HealthcarePayer/Total_No._of_Request_in_IL/acceptable for the KPI Total Requests in IL identified by
	 * /HealthcarePayer/Total_No._of_Request_in_IL.
	 * 
	 * @return The value of the ES attribute for the KR identified by
	 * /HealthcarePayer/Total_No._of_Request_in_IL/acceptable for the KPI Total Requests in IL
	 * @throws OMRuntimeException
	 *             if the value cannot be obtained
	 */
	public XsDecimal getK_Total_No_Of_Request_In_IL_KR_Acceptable_930_ES_EndValue_465() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_IL_KR_Acceptable_930_ES_EndValue_465()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if (K_Total_No_Of_Request_In_ILKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_IL();
			K_Total_No_Of_Request_In_ILKpiBeanNeedsRefresh = false;
		}
		// Repeats the same lookup as the start-value getter rather than sharing it, so each range
		// getter scans the list independently.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_ILKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_IL/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Same failure path as the start-value getter: no "acceptable" range means the handler
		// runs and the call stops.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Requests in IL", "Total_No._of_Request_in_IL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
				kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		final XsDecimal ret;
		BigDecimal value = null;
		// End bound of the "acceptable" range; with a start of 0 and an end of 100, the two
		// getters return 0 and 100 from the same range bean.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Requests in IL", "Total_No._of_Request_in_IL");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Start and end use the same range-value handler and message, so the METHOD name in
			// the traces is what tells them apart.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			ret = null;
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}

	/**
	 * Get the value of the KS attribute for the KR identified by
	 * /HealthcarePayer/Total_No._of_Request_in_IL/warning for the KPI Total Requests in IL identified by
	 * /HealthcarePayer/Total_No._of_Request_in_IL.
	 * 
	 * @return The value of the KS attribute for the KR identified by
	 * /HealthcarePayer/Total_No._of_Request_in_IL/warning for the KPI Total Requests in IL
	 * @throws OMRuntimeException
	 *             if the value cannot be obtained
	 */
	public XsDecimal getK_Total_No_Of_Request_In_IL_KR_Warning_932_KS_StartValue_466() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_IL_KR_Warning_932_KS_StartValue_466()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// Any earlier getter has already cleared the flag, so this normally reads the cached bean
		// without another service call.
		if (K_Total_No_Of_Request_In_ILKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_IL();
			K_Total_No_Of_Request_In_ILKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_ILKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Only the id string differs from the "acceptable" getters; a change to one
				// range's lookup has to be repeated in each of its two getters.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_IL/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Requests in IL", "Total_No._of_Request_in_IL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
				kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		final XsDecimal ret;
		BigDecimal value = null;
		// Start bound of the "warning" range, taken from the bean found by the scan above.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Requests in IL", "Total_No._of_Request_in_IL");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			ret = null;
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;
	}

	/**
	 * Get the value of the ES attribute for the KR identified by
	 * /HealthcarePayer/Total_No._of_Request_in_IL/warning for the KPI Total Requests in IL identified by
	 * /HealthcarePayer/Total_No._of_Request_in_IL.
	 * 
	 * @return The value of the ES attribute for the KR identified by
	 * /HealthcarePayer/Total_No._of_Request_in_IL/warning for the KPI Total Requests in IL
	 * @throws OMRuntimeException
	 *             if the value cannot be obtained
	 */
	public XsDecimal getK_Total_No_Of_Request_In_IL_KR_Warning_932_ES_EndValue_466() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_IL_KR_Warning_932_ES_EndValue_466()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if (K_Total_No_Of_Request_In_ILKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_IL();
			K_Total_No_Of_Request_In_ILKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_ILKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Matches the same "warning" id as the start-value getter, so both bounds come
				// from one range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_IL/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Requests in IL", "Total_No._of_Request_in_IL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
				kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Stops the call instead of returning null, since without the range bean there is no
			// end value to read.
			throw new StopFurtherExecutionException(e);
		}
		final XsDecimal ret;
		BigDecimal value = null;
		// End bound of the "warning" range, read from the same cached KPI bean as every other
		// getter.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), "Total Requests in IL", "Total_No._of_Request_in_IL");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			ret = null;
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		// Returns null only when the end value is missing and the handler returned; otherwise it
		// returns the wrapped end bound.
		return ret;
	}

}
