/*
 * Exposes KPI figures to model logic as XsDecimal values, read from two lazily refreshed KPI beans
 * obtained through kpiAccess. Each getter first refreshes its bean if the matching needs-refresh
 * flag is still set. It then either reads a value straight from the bean (value, target) or scans
 * the bean's range list for one fixed range id and reads that range's start or end value. Getters
 * of the same KPI share one cached bean and one flag, so only the first call pays for the refresh.
 * A missing bean or range is reported through MCExceptionHandler and then ends execution with
 * StopFurtherExecutionException, while a null value is reported but not thrown here.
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
 * Implements RejectRequest_KPI_Context on top of the base context, whose inherited getConfig,
 * getCurrentEvent and getKPIContextDefinitionExecutionInformation supply what every failure report
 * below passes to MCExceptionHandler.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {

	/** Class Name */
	private final String CLASSNAME = this.getClass().getName();
	/** Source class name for runtime trace messages */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/** Logger for runtime trace and message output */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",	//$NON-NLS-1$
			"com.ibm.wbimonitor.server.common.runtimeMessages");	//$NON-NLS-1$

	/**
	 * Must be assigned before any getter runs, because refreshK_Reject_Request_Ratio_In_NM calls
	 * refreshKpiValueTargetRanges on it, and a null here fails with a NullPointerException.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * Cached bean for the NJ ratio KPI. It starts null and is filled by
	 * refreshK_Reject_Request_Ratio_In_NJ, which each of the four NJ range getters calls before
	 * dereferencing it.
	 */
	private KpiBean K_Reject_Request_Ratio_In_NJKpiBean = null;

	/** Whether the KPI Bean needs refreshing (i.e., it is dirty) */
	private Boolean K_Reject_Request_Ratio_In_NJKpiBeanNeedsRefresh = true;
	/**
	 * Returns the start value of the NJ warning range. Example: the first call, with the flag
	 * still true, refreshes the bean and clears the flag; a later call to any NJ getter on this
	 * instance reads the cached bean without refreshing.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_NJ_KR_Warning_1384_KS_StartValue_692() throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_NJ_KR_Warning_1384_KS_StartValue_692()";	//$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");	//$NON-NLS-1$
		}

		// The flag is cleared only after the refresh returns, so if the refresh throws, the flag
		// stays true and the next call retries it.
		if (K_Reject_Request_Ratio_In_NJKpiBeanNeedsRefresh) {
			this.refreshK_Reject_Request_Ratio_In_NJ();
			K_Reject_Request_Ratio_In_NJKpiBeanNeedsRefresh = false;
		}

		// Ranges come from the bean as last refreshed; a null list is handled exactly like a list
		// that lacks the wanted range.
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_NJKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		// Find the KpiRangeBean that corresponds to this accessor
		if (kpiRangeBeans != null) {
			// Linear scan for an exact, case-sensitive id match; the first match wins, so a later
			// entry with the same id is ignored.
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_NJ/warning")) {	//$NON-NLS-1$
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// A missing range is reported with range execution information naming the warning range,
		// and then execution stops by throwing, so callers never receive a value for a range that
		// is not there.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New Jersey Rejected Requests", "Reject_request_ratio_in_NJ");	//$NON-NLS-1$	//$NON-NLS-2$
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");	//$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");	//$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Call the KpiRangeBean for the actual value
		value = kpiRangeBean.getStartValue();
		// A range without a start value is reported as a null-value failure but nothing is thrown
		// here; unless the handler throws, ret stays null and null is returned, so callers must
		// cope with a null XsDecimal.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				// Value traces go out at FINER under the runtime class name, while entry and exit
				// traces use LOGGER_NAME at FINEST.
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);	//$NON-NLS-1$
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New Jersey Rejected Requests", "Reject_request_ratio_in_NJ");	//$NON-NLS-1$	//$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI range value was null");	//$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);	//$NON-NLS-1$
		}
		return ret;
	}

	/**
	 * Same lookup as the warning start getter, but reads the range's end value; both share the NJ
	 * bean and its refresh flag, so calling them one after the other refreshes at most once when
	 * the first refresh succeeds.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_NJ_KR_Warning_1384_ES_EndValue_692() throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_NJ_KR_Warning_1384_ES_EndValue_692()";	//$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");	//$NON-NLS-1$
		}

		if (K_Reject_Request_Ratio_In_NJKpiBeanNeedsRefresh) {
			this.refreshK_Reject_Request_Ratio_In_NJ();
			K_Reject_Request_Ratio_In_NJKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_NJKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		// Find the KpiRangeBean that corresponds to this accessor
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_NJ/warning")) {	//$NON-NLS-1$
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New Jersey Rejected Requests", "Reject_request_ratio_in_NJ");	//$NON-NLS-1$	//$NON-NLS-2$
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");	//$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");	//$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Call the KpiRangeBean for the actual value
		value = kpiRangeBean.getEndValue();
		// A null end value takes the null-value path, reported but not thrown, so null can be
		// returned.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);	//$NON-NLS-1$
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New Jersey Rejected Requests", "Reject_request_ratio_in_NJ");	//$NON-NLS-1$	//$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI range value was null");	//$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);	//$NON-NLS-1$
		}
		return ret;
	}

	/**
	 * Reads the start value of the acceptable range, found by its own id within the same NJ bean,
	 * so no second refresh happens if a warning getter has already run successfully.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_NJ_KR_Acceptable_1386_KS_StartValue_693() throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_NJ_KR_Acceptable_1386_KS_StartValue_693()";	//$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");	//$NON-NLS-1$
		}

		if (K_Reject_Request_Ratio_In_NJKpiBeanNeedsRefresh) {
			this.refreshK_Reject_Request_Ratio_In_NJ();
			K_Reject_Request_Ratio_In_NJKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_NJKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		// Find the KpiRangeBean that corresponds to this accessor
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_NJ/acceptable")) {	//$NON-NLS-1$
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// The range execution information names the acceptable range rather than the warning one,
		// so the report identifies which lookup failed before execution stops.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New Jersey Rejected Requests", "Reject_request_ratio_in_NJ");	//$NON-NLS-1$	//$NON-NLS-2$
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");	//$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");	//$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Call the KpiRangeBean for the actual value
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);	//$NON-NLS-1$
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New Jersey Rejected Requests", "Reject_request_ratio_in_NJ");	//$NON-NLS-1$	//$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI range value was null");	//$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);	//$NON-NLS-1$
		}
		return ret;
	}

	/**
	 * Returns the end value of the acceptable range. Either bound can come back null if the range
	 * lacks it, so a caller comparing against this range must handle each bound separately.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_NJ_KR_Acceptable_1386_ES_EndValue_693() throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_NJ_KR_Acceptable_1386_ES_EndValue_693()";	//$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");	//$NON-NLS-1$
		}

		if (K_Reject_Request_Ratio_In_NJKpiBeanNeedsRefresh) {
			this.refreshK_Reject_Request_Ratio_In_NJ();
			K_Reject_Request_Ratio_In_NJKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_NJKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		// Find the KpiRangeBean that corresponds to this accessor
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_NJ/acceptable")) {	//$NON-NLS-1$
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New Jersey Rejected Requests", "Reject_request_ratio_in_NJ");	//$NON-NLS-1$	//$NON-NLS-2$
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");	//$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");	//$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Call the KpiRangeBean for the actual value
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);	//$NON-NLS-1$
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New Jersey Rejected Requests", "Reject_request_ratio_in_NJ");	//$NON-NLS-1$	//$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI range value was null");	//$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);	//$NON-NLS-1$
		}
		return ret;
	}

	/**
	 * Cached bean for the NM ratio KPI, passed into each refresh and replaced by its result;
	 * because it starts null, the first refresh receives null.
	 */
	private KpiBean K_Reject_Request_Ratio_In_NMKpiBean = null;

	/** Whether the KPI Bean needs refreshing (i.e., it is dirty) */
	private Boolean K_Reject_Request_Ratio_In_NMKpiBeanNeedsRefresh = true;
	/**
	 * Replaces the NM bean with whatever kpiAccess returns for the current one. An SPI
	 * KpiAccessException from the call is caught and reported, and a null result is reported with
	 * a locally created exception of the server-side KpiAccessException type; both cases then stop
	 * execution. On normal return the field holds a non-null bean, which the NM getters rely on.
	 */
	public void refreshK_Reject_Request_Ratio_In_NM() throws OMRuntimeException {
		final String METHOD = "refreshK_Reject_Request_Ratio_In_NM() ";	//$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");	//$NON-NLS-1$
		}
		try {
			// The current bean, null on the first call, is handed in and the returned bean
			// replaces it; if the call throws, the assignment never happens and the old bean stays
			// in place.
			K_Reject_Request_Ratio_In_NMKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_NMKpiBean);
		} catch (	com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New Mexico Rejected Requests", "Reject_request_ratio_in_NM");	//$NON-NLS-1$	//$NON-NLS-2$
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Checked after the try so that a refresh returning null is treated as a failed refresh,
		// instead of leaving the getters to fail later on a null bean.
		if (K_Reject_Request_Ratio_In_NMKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New Mexico Rejected Requests", "Reject_request_ratio_in_NM");	//$NON-NLS-1$	//$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI Bean was null");	//$NON-NLS-1$
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Reject_request_ratio_in_NM");	//$NON-NLS-1$
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");	//$NON-NLS-1$
		}
	}

	/**
	 * Returns the current NM KPI value. Unlike the NJ getters, it reads the bean itself rather
	 * than one of its ranges.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_NM() throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_NM()";	//$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");	//$NON-NLS-1$
		}

		// Same lazy refresh as the NJ getters; once the flag is false, the cached bean is reused
		// without contacting kpiAccess until something sets the flag back to true.
		if (K_Reject_Request_Ratio_In_NMKpiBeanNeedsRefresh) {
			this.refreshK_Reject_Request_Ratio_In_NM();
			K_Reject_Request_Ratio_In_NMKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Call the KpiBean for the actual value
		value = K_Reject_Request_Ratio_In_NMKpiBean.getKpiValue();
		// A null KPI value goes to the value-null handler and is not thrown here, so null may be
		// returned.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);	//$NON-NLS-1$
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New Mexico Rejected Requests", "Reject_request_ratio_in_NM");	//$NON-NLS-1$	//$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI value was null");	//$NON-NLS-1$
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);	//$NON-NLS-1$
		}
		return ret;
	}

	/**
	 * Returns the NM KPI target and shares the bean and refresh flag with
	 * getK_Reject_Request_Ratio_In_NM; whichever of the two runs first performs the refresh, and
	 * the other reuses the bean.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_NM_Target_234() throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_NM_Target_234()";	//$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");	//$NON-NLS-1$
		}

		if (K_Reject_Request_Ratio_In_NMKpiBeanNeedsRefresh) {
			this.refreshK_Reject_Request_Ratio_In_NM();
			K_Reject_Request_Ratio_In_NMKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Call the KpiBean for the actual value
		value = K_Reject_Request_Ratio_In_NMKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);	//$NON-NLS-1$
			}
			ret = new XsDecimal(value);
		}
		else {
			// A missing target uses the target-specific handler and message, separate from the
			// value-null path, and again returns null unless the handler throws.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "New Mexico Rejected Requests", "Reject_request_ratio_in_NM");	//$NON-NLS-1$	//$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI target value was null");	//$NON-NLS-1$
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);	//$NON-NLS-1$
		}
		return ret;
	}

}
