/*
 * Returns the target and the acceptable, warning and attention range bounds of one KPI as
 * XsDecimal values, all read from the KpiBean held in a field. Each getter first calls
 * refreshK_Request_Ratio_In_ME while the refresh flag is set, then clears the flag, so later
 * getters on the same instance reuse the loaded bean. Range getters scan the bean's range list for
 * a fixed range id. If no range matches, they report through MCExceptionHandler and throw
 * StopFurtherExecutionException. A null target or bound is also reported, and if the handler
 * returns, the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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

public class BeanHealthcarePayer_Transaction_KPI_Context extends
		BaseBeanHealthcarePayer_Transaction_KPI_Context implements
		HealthcarePayer_Transaction_KPI_Context {

	/**
	 * Used as the source class in the FINER logs of received values, while entry and exit logs use
	 * LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Passed both as the source class of entry and exit log records and to every
	 * MCExceptionHandler call, so handler output is tagged with this string.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

	/**
	 * Static, so one logger and its message bundle, named by the second argument, serve every
	 * instance of this class.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Stays null until the first refresh. Every getter dereferences it right after the refresh
	 * check, so if it is still null at that point a NullPointerException follows.
	 */
	private KpiBean K_Request_Ratio_In_MEKpiBean = null;

	/**
	 * Starts true, so the first getter on an instance loads the bean. Nothing in this class sets
	 * it back to true, so the bean is loaded at most once per instance unless a refresh fails.
	 */
	private Boolean K_Request_Ratio_In_MEKpiBeanNeedsRefresh = true;

	/**
	 * Returns the KPI target from the cached bean. A missing target is reported to the handler but
	 * does not throw StopFurtherExecutionException here.
	 */
	public XsDecimal getK_Request_Ratio_In_ME_Target_124()
			throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_ME_Target_124()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// The flag is cleared only after the refresh returns, so a refresh that throws leaves it
		// true and the next getter call tries again.
		if (K_Request_Ratio_In_MEKpiBeanNeedsRefresh) {
			this.refreshK_Request_Ratio_In_ME();
			K_Request_Ratio_In_MEKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// getTarget is read on every call, so a target that changes on the same bean object is
		// seen without another refresh.
		value = K_Request_Ratio_In_MEKpiBean.getTarget();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// A null target takes only this reporting path. If handleKpiTargetValueNullThrowable
			// returns normally, ret is still null and null is returned to the caller.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Maine Requests", "Request_ratio_in_ME");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"
					+ ret);
		}

		return ret;
	}
	
	/**
	 * Returns the start bound of the "acceptable" range, found by its full range id in the bean's
	 * range list.
	 */
	public XsDecimal getK_Request_Ratio_In_ME_KR_Acceptable_732_KS_StartValue_366()
			throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_ME_KR_Acceptable_732_KS_StartValue_366()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Request_Ratio_In_MEKpiBeanNeedsRefresh) {
			this.refreshK_Request_Ratio_In_ME();
			K_Request_Ratio_In_MEKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_MEKpiBean
		.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;

		// A null list is treated the same as a list with no matching id, so both lead to the
		// missing-range branch below.
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The loop stops at the first exact match, so if two ranges share this id only the
				// earlier one in list order is used.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Request_ratio_in_ME/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// A missing range is more severe than a null bound: after the handler reports it,
		// execution is always stopped by throwing StopFurtherExecutionException, which wraps the
		// same KpiAccessException.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Maine Requests", "Request_ratio_in_ME");
			// The range execution info carries the range name twice and wraps the KPI-level info,
			// so handler output identifies the KPI and the range.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,
							execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Only the start bound is read here. For example, a range from 0.5 to 0.8 makes this
		// getter return XsDecimal 0.5.
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// Unlike the missing-range branch, the info passed for a null bound is KPI-level only
			// and carries no range name.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Maine Requests", "Request_ratio_in_ME");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// If handleKpiRangeValueNullThrowable returns normally, ret stays null and is returned
			// without throwing.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"
					+ ret);
		}

		return ret;
	}

	/**
	 * Same lookup and error handling as the acceptable start getter, but reads getEndValue. For a
	 * range from 0.5 to 0.8 it returns 0.8.
	 */
	public XsDecimal getK_Request_Ratio_In_ME_KR_Acceptable_732_ES_EndValue_366()
			throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_ME_KR_Acceptable_732_ES_EndValue_366()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Request_Ratio_In_MEKpiBeanNeedsRefresh) {
			this.refreshK_Request_Ratio_In_ME();
			K_Request_Ratio_In_MEKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_MEKpiBean
		.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Must stay identical to the id used by the acceptable start getter, or the two
				// bounds could come from different ranges.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Request_ratio_in_ME/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Maine Requests", "Request_ratio_in_ME");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,
							execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// A null end value is reported separately from a null start value, so a range can return
		// one bound and null for the other.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Maine Requests", "Request_ratio_in_ME");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"
					+ ret);
		}

		return ret;
	}

	/**
	 * Returns the start bound of the "warning" range. Its lookup, failure handling and null
	 * handling match the acceptable getters, with only the range id and range name changed.
	 */
	public XsDecimal getK_Request_Ratio_In_ME_KR_Warning_734_KS_StartValue_367()
			throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_ME_KR_Warning_734_KS_StartValue_367()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Request_Ratio_In_MEKpiBeanNeedsRefresh) {
			this.refreshK_Request_Ratio_In_ME();
			K_Request_Ratio_In_MEKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_MEKpiBean
		.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The id differs from the acceptable one only in its last path segment, and the
				// name "warning" passed to the range execution info below matches that segment.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Request_ratio_in_ME/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Maine Requests", "Request_ratio_in_ME");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,
							execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);
			// The range is missing, so the handler's report is followed by an unconditional stop,
			// whatever the handler itself does.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Start bound of the warning range. It is checked for null before being wrapped in an
		// XsDecimal.
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Maine Requests", "Request_ratio_in_ME");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"
					+ ret);
		}

		return ret;
	}

	/**
	 * Returns the end bound of the "warning" range and pairs with the warning start getter. Both
	 * find the range by the same id.
	 */
	public XsDecimal getK_Request_Ratio_In_ME_KR_Warning_734_ES_EndValue_367()
			throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_ME_KR_Warning_734_ES_EndValue_367()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Request_Ratio_In_MEKpiBeanNeedsRefresh) {
			this.refreshK_Request_Ratio_In_ME();
			K_Request_Ratio_In_MEKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_MEKpiBean
		.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// As with the other paired getters, this id must match the one in the warning
				// start getter so that both bounds come from the same range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Request_ratio_in_ME/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Maine Requests", "Request_ratio_in_ME");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,
							execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// With a warning range from 0.8 to 0.9, this getter returns 0.9 and the start getter
		// returns 0.8.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Maine Requests", "Request_ratio_in_ME");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"
					+ ret);
		}

		return ret;
	}

	/**
	 * Returns the start bound of the "attention" range. It has no end-bound counterpart in this
	 * class.
	 */
	public XsDecimal getK_Request_Ratio_In_ME_KR_Attention_736_KS_StartValue_368()
			throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_ME_KR_Attention_736_KS_StartValue_368()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Request_Ratio_In_MEKpiBeanNeedsRefresh) {
			this.refreshK_Request_Ratio_In_ME();
			K_Request_Ratio_In_MEKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_MEKpiBean
		.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Matching is by exact string equality on the full id, so an id that differs only
				// in case is not found and leads to StopFurtherExecutionException.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Request_ratio_in_ME/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Maine Requests", "Request_ratio_in_ME");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,
							execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);
			// The thrown exception stops this getter before any value is read, so its entry log
			// has no matching exit log.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Start bound of the attention range. It is wrapped in an XsDecimal only when non-null.
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Maine Requests", "Request_ratio_in_ME");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// As in the other getters, a null bound is only reported here, and null is returned if
			// the handler does not throw.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"
					+ ret);
		}

		// Returns null when the start bound is null and the handler returns. Otherwise it returns
		// the XsDecimal built from the bean's value.
		return ret;
	}

}
