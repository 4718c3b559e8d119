/*
 * Reads one KPI's current value, its target, and the start and end bounds of its "acceptable" and
 * "warning" ranges, and returns each as an XsDecimal built from the BigDecimal held in a cached
 * KpiBean. Every getter first checks a shared needs-refresh flag and, while it is true, calls
 * refreshK_Request_Ratio_In_NE to fetch the bean through kpiAccess. A failed or null refresh, or a
 * missing range bean, is passed to MCExceptionHandler and then ends execution with
 * StopFurtherExecutionException. A null value, target or bound is only passed to the handler, and
 * the getter then returns null unless the handler throws.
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

public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context
		implements
			HealthcarePayer_Transaction_KPI_Context {

	/**
	 * Runtime class name, used as the source class only for the FINER messages; entry and exit
	 * tracing and the exception handler use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source-class label for FINEST entry and exit records and for every MCExceptionHandler call
	 * in this class.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

	/**
	 * One logger shared by all instances, bound to the runtimeMessages resource bundle so that
	 * message keys can be localized.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Starts as null and is not assigned in this class, so it must be set before the first getter
	 * or refresh call, because refresh dereferences it.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Cached result of the last refresh that completed. It is null until the first refresh, and it
	 * is also the bean handed back to refreshKpiValueTargetRanges on the next refresh.
	 */
	private KpiBean K_Request_Ratio_In_NEKpiBean = null;
	/**
	 * Boxed flag that starts true. Only this class can write it, and only the getters clear it, so
	 * after the first successful refresh the getters keep reading the cached bean; new data then
	 * comes only from a direct call to refreshK_Request_Ratio_In_NE.
	 */
	private Boolean K_Request_Ratio_In_NEKpiBeanNeedsRefresh = true;

	/**
	 * This method calls the KPI Access API and gets the latest KPI Value and Target/Range values.
	 */
	public void refreshK_Request_Ratio_In_NE() throws OMRuntimeException {
		final String METHOD = "refreshK_Request_Ratio_In_NE() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try {
			// The previous bean, which is null on the first call, is passed in and replaced by the
			// returned one. If the call throws, this assignment never happens and the old bean
			// stays cached.
			K_Request_Ratio_In_NEKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Request_Ratio_In_NEKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The execution information names the KPI context and the KPI so the handler can
			// report which one failed. The fourth handler argument is always null in this class.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Nebraska Requests", "Request_ratio_in_NE");
			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
							execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);
			// Thrown after the handler returns, so a refresh failure always stops the caller here
			// instead of letting the getters read a stale bean.
			throw new StopFurtherExecutionException(e);
		}

		// A refresh that returns normally but yields null is treated like an access failure,
		// because every getter calls methods on this bean straight after refreshing.
		if (K_Request_Ratio_In_NEKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Nebraska Requests", "Request_ratio_in_NE");
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
							execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean=/HealthcarePayer/Request_ratio_in_NE");
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

	}

	/**
	 * Get operation returns XsDecimal
	 */
	public XsDecimal getK_Request_Ratio_In_NE()
			throws OMRuntimeException {

		final String METHOD = "getK_Request_Ratio_In_NE()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// Lazy refresh: the first getter call fetches the bean.
		if (K_Request_Ratio_In_NEKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_NE();
			// Cleared only after refresh returns normally. If refresh throws, the flag stays true
			// and the next getter retries the fetch.
			K_Request_Ratio_In_NEKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the measured value from the cached bean without contacting kpiAccess again.
		value = K_Request_Ratio_In_NEKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			// A null value is reported through the value-null handler but is not thrown here, so
			// the method returns null unless the handler itself throws.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Nebraska Requests", "Request_ratio_in_NE");
			KpiAccessException e = new KpiAccessException(
					"KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

	/**
	 * Get operation returns XsDecimal
	 */
	public XsDecimal getK_Request_Ratio_In_NE_Target_202()
			throws OMRuntimeException {

		final String METHOD = "getK_Request_Ratio_In_NE_Target_202()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if (K_Request_Ratio_In_NEKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_NE();
			K_Request_Ratio_In_NEKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Same flow as the value getter, but it reads the bean's target and reports a null result
		// through the target-null handler.
		value = K_Request_Ratio_In_NEKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Nebraska Requests", "Request_ratio_in_NE");
			KpiAccessException e = new KpiAccessException(
					"KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

	/**
	 * Get operation returns XsDecimal
	 */
	public XsDecimal getK_Request_Ratio_In_NE_KR_Acceptable_1198_KS_StartValue_599()
			throws OMRuntimeException {

		final String METHOD = "getK_Request_Ratio_In_NE_KR_Acceptable_1198_KS_StartValue_599()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if (K_Request_Ratio_In_NEKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_NE();
			K_Request_Ratio_In_NEKpiBeanNeedsRefresh = false;
		}
		// The range is found by its full id, not by its position in the list. A null list is
		// handled the same way as a list without the id.
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_NEKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Each range bean's id is dereferenced, so every id in the list must be non-null.
				// The first match wins and the loop stops there.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals("/HealthcarePayer/Request_ratio_in_NE/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Unlike a null bound, a missing range bean is fatal: it is reported and execution stops.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Nebraska Requests", "Request_ratio_in_NE");
			// Wraps the KPI execution information with the range label so the handler can identify
			// which range was missing.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Example: with ranges [warning, acceptable] and an acceptable start of 0.5, the loop
		// skips warning, breaks on acceptable, and the method returns XsDecimal 0.5.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Nebraska Requests", "Request_ratio_in_NE");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// A missing bound goes to the range-value handler, and ret stays null unless that
			// handler throws.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

	/**
	 * Get operation returns XsDecimal
	 */
	public XsDecimal getK_Request_Ratio_In_NE_KR_Acceptable_1198_ES_EndValue_599()
			throws OMRuntimeException {

		final String METHOD = "getK_Request_Ratio_In_NE_KR_Acceptable_1198_ES_EndValue_599()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if (K_Request_Ratio_In_NEKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_NE();
			K_Request_Ratio_In_NEKpiBeanNeedsRefresh = false;
		}
		// Same lookup as the start-value getter for the acceptable range. Only the bound that is
		// read differs.
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_NEKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals("/HealthcarePayer/Request_ratio_in_NE/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Nebraska Requests", "Request_ratio_in_NE");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the end bound of the same acceptable range. The start and end are fetched by
		// separate calls that share the same cached bean.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Nebraska Requests", "Request_ratio_in_NE");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// Same null-bound handling as for the start value.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

	/**
	 * Get operation returns XsDecimal
	 */
	public XsDecimal getK_Request_Ratio_In_NE_KR_Warning_1200_KS_StartValue_600()
			throws OMRuntimeException {

		final String METHOD = "getK_Request_Ratio_In_NE_KR_Warning_1200_KS_StartValue_600()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if (K_Request_Ratio_In_NEKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_NE();
			K_Request_Ratio_In_NEKpiBeanNeedsRefresh = false;
		}
		// Same lookup pattern, keyed on the warning range id.
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_NEKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The id comparison is exact and case-sensitive, so a range id with a different
				// path or case counts as missing and stops execution.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Request_ratio_in_NE/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Nebraska Requests", "Request_ratio_in_NE");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Start bound of the warning range. For example, a warning range from 0.3 to 0.5 gives 0.3
		// here.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Nebraska Requests", "Request_ratio_in_NE");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// A null start bound is reported and this getter returns null unless the handler
			// throws.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

	/**
	 * Get operation returns XsDecimal
	 */
	public XsDecimal getK_Request_Ratio_In_NE_KR_Warning_1200_ES_EndValue_600()
			throws OMRuntimeException {

		final String METHOD = "getK_Request_Ratio_In_NE_KR_Warning_1200_ES_EndValue_600()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if (K_Request_Ratio_In_NEKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_NE();
			K_Request_Ratio_In_NEKpiBeanNeedsRefresh = false;
		}
		// Lookup of the warning range again, repeated separately because each getter searches the
		// list on its own.
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_NEKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Request_ratio_in_NE/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Nebraska Requests", "Request_ratio_in_NE");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// Stops execution when no warning range exists, just as the other range getters do for
			// their ranges.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// End bound of the warning range. With the 0.3 to 0.5 example, this returns XsDecimal 0.5.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Nebraska Requests", "Request_ratio_in_NE");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// A null end bound is reported through the range-value handler, and the method falls
			// through to return null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

}
