/*
 * Serves the start and end values of three named ranges of the Request_ratio_in_WY KPI as
 * XsDecimal values, through six public getters that each read one bound of one range. All six
 * share one cached KpiBean and a refresh flag: the first getter call on an instance calls
 * refreshK_Request_Ratio_In_WY and clears the flag, and every getter then scans that bean's range
 * list for a fixed range id. A missing range goes to MCExceptionHandler and then aborts with
 * StopFurtherExecutionException. A range whose bound is null goes to a different handler method,
 * and if that call returns, the getter returns null.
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Transaction KPI context of the HealthcarePayer model. Includes accessors for the start and end
 * values of the Request_ratio_in_WY KPI ranges (acceptable, warning and attention). Each accessor
 * refreshes the KPI bean when needed, looks up the matching range bean, and reports an error when
 * the range or its value is missing.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context
		extends
			BaseBeanHealthcarePayer_Transaction_KPI_Context
		implements
			HealthcarePayer_Transaction_KPI_Context {
	/**
	 * Runtime class name, used as the source class in the FINER log lines that report the value
	 * read. Entry and exit lines use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	//Logger used for all logging
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * Shared by every instance and bound to the runtimeMessages resource bundle. Each log call is
	 * guarded by isLoggable, so the message strings are only built when that level is enabled.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Cached KPI bean read by all six getters. It stays null until a refresh fills it, so each
	 * getter dereferences it only after the refresh check.
	 */
	private KpiBean K_Request_Ratio_In_WYKpiBean = null;
	/**
	 * Starts true so the first getter call refreshes the bean. The field is private, and the shown
	 * code only ever sets it to false, so the refresh happens once per instance, not once per
	 * call. It is a boxed Boolean, so the if tests unbox it.
	 */
	private Boolean K_Request_Ratio_In_WYKpiBeanNeedsRefresh = true;

	/**
	 * Start value of the acceptable range. It runs the same steps as the other five getters:
	 * refresh if needed, find the range bean by id, check the bound for null, wrap it and log.
	 */
	public XsDecimal getK_Request_Ratio_In_WY_KR_Acceptable_1174_KS_StartValue_587()
			throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_WY_KR_Acceptable_1174_KS_StartValue_587()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Clearing the flag after the refresh, not before, means a refresh that throws leaves the
		// flag true, so the next call tries again.
		if (K_Request_Ratio_In_WYKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_WY();
			K_Request_Ratio_In_WYKpiBeanNeedsRefresh = false;
		}
		// If the refresh left the cached bean null, this dereference throws NullPointerException
		// before any of the handlers below is reached.
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_WYKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null list is treated like a list with no match. kpiRangeBean stays null and the
		// missing-range branch runs.
		if (kpiRangeBeans != null) {
			for (final KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Exact, case-sensitive match on the full range path. The loop stops at the first
				// match, so if two beans share this id, the earlier one in the list wins. A range
				// with a null id would throw NullPointerException here, because equals is called
				// on the id.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals("/HealthcarePayer/Request_ratio_in_WY/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Taken when no range bean matched. The handler gets the config, the current event and a
		// range-level execution record, so the failure is reported together with the KPI and range
		// it belongs to.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Wyoming Requests", "Request_ratio_in_WY");
			// The range id and name are both "acceptable". This record wraps the KPI-level record
			// built just above it.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),
							e, execInfo, null, this.getCurrentEvent(), logger,
							LOGGER_NAME);
			// Thrown after the handler returns, so no range value is read and nothing is returned
			// on this path. Callers see it as an unchecked stop, whatever the handler did.
			throw new StopFurtherExecutionException(e);
		}
		// Stays null unless a non-null bound is found, and null is then what the method returns.
		XsDecimal ret = null;
		BigDecimal value = null;
		// Start and end getters differ only here, in which bound they read: getStartValue or
		// getEndValue.
		value = kpiRangeBean.getStartValue();
		// A null bound is not fatal here, unlike a missing range. After the value-null handler
		// returns, control falls through to the exit log and the method returns null.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean="
								+ value);
			}
			// The BigDecimal from the range bean is passed straight into XsDecimal. For example, a
			// start value of 0.75 comes back as an XsDecimal built from 0.75.
			ret = new XsDecimal(value);
		} else {
			// This path only builds the KPI-level record, with no range id or name. The handler
			// therefore gets less detail than on the missing-range path.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Wyoming Requests", "Request_ratio_in_WY");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// No throw follows this call. Unless the handler itself throws, the caller receives
			// null rather than an exception.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this
					.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		// The exit line prints the returned value, or "null" when the bound was missing.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"Exit:" + ret);
		}
		return ret;
	}

	/**
	 * End value of the acceptable range. It matches the start getter except that it reads
	 * getEndValue.
	 */
	public XsDecimal getK_Request_Ratio_In_WY_KR_Acceptable_1174_ES_EndValue_587()
			throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_WY_KR_Acceptable_1174_ES_EndValue_587()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Request_Ratio_In_WYKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_WY();
			K_Request_Ratio_In_WYKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_WYKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (final KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals("/HealthcarePayer/Request_ratio_in_WY/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Wyoming Requests", "Request_ratio_in_WY");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),
							e, execInfo, null, this.getCurrentEvent(), logger,
							LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the upper bound of the acceptable range, which may be null independently of its
		// start value.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean="
								+ value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Wyoming Requests", "Request_ratio_in_WY");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this
					.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Start value of the warning range. It uses the same cached bean and refresh flag, so calling
	 * it after any other getter does not refresh again.
	 */
	public XsDecimal getK_Request_Ratio_In_WY_KR_Warning_1176_KS_StartValue_588()
			throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_WY_KR_Warning_1176_KS_StartValue_588()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Request_Ratio_In_WYKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_WY();
			K_Request_Ratio_In_WYKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_WYKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (final KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals("/HealthcarePayer/Request_ratio_in_WY/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Wyoming Requests", "Request_ratio_in_WY");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),
							e, execInfo, null, this.getCurrentEvent(), logger,
							LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean="
								+ value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Wyoming Requests", "Request_ratio_in_WY");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this
					.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"Exit:" + ret);
		}
		return ret;
	}

	/**
	 * End value of the warning range.
	 */
	public XsDecimal getK_Request_Ratio_In_WY_KR_Warning_1176_ES_EndValue_588()
			throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_WY_KR_Warning_1176_ES_EndValue_588()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Request_Ratio_In_WYKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_WY();
			K_Request_Ratio_In_WYKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_WYKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (final KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals("/HealthcarePayer/Request_ratio_in_WY/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Wyoming Requests", "Request_ratio_in_WY");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),
							e, execInfo, null, this.getCurrentEvent(), logger,
							LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Upper bound of the warning range. A null here goes to the value-null handler, not the
		// missing-range handler.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean="
								+ value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Wyoming Requests", "Request_ratio_in_WY");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this
					.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Start value of the attention range.
	 */
	public XsDecimal getK_Request_Ratio_In_WY_KR_Attention_1178_KS_StartValue_589()
			throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_WY_KR_Attention_1178_KS_StartValue_589()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Request_Ratio_In_WYKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_WY();
			K_Request_Ratio_In_WYKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_WYKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (final KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals("/HealthcarePayer/Request_ratio_in_WY/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Wyoming Requests", "Request_ratio_in_WY");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),
							e, execInfo, null, this.getCurrentEvent(), logger,
							LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean="
								+ value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Wyoming Requests", "Request_ratio_in_WY");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this
					.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"Exit:" + ret);
		}
		return ret;
	}

	/**
	 * End value of the attention range. It follows the same refresh, lookup and null handling as
	 * the other five getters.
	 */
	public XsDecimal getK_Request_Ratio_In_WY_KR_Attention_1178_ES_EndValue_589()
			throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_WY_KR_Attention_1178_ES_EndValue_589()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Request_Ratio_In_WYKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_WY();
			K_Request_Ratio_In_WYKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_WYKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (final KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals("/HealthcarePayer/Request_ratio_in_WY/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Wyoming Requests", "Request_ratio_in_WY");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),
							e, execInfo, null, this.getCurrentEvent(), logger,
							LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Upper bound of the attention range.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean="
								+ value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Wyoming Requests", "Request_ratio_in_WY");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// Reports the null bound without throwing, so the getter returns null if the handler
			// returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this
					.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"Exit:" + ret);
		}
		// Returns either a wrapped bound or null. A missing range never reaches this line, because
		// it ends in StopFurtherExecutionException.
		return ret;
	}
}
