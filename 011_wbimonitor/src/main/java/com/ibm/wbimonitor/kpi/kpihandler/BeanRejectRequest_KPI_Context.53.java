/*
 * Supplies the current value, the target and the start and end bounds of named ranges for two
 * KPIs, reading each from a KpiBean that is loaded through kpiAccess the first time it is needed.
 * Every getter checks that bean's refresh flag, calls the matching refresh method, clears the
 * flag, and then reads one field; range getters also scan the bean's range list for one fixed
 * range id. A missing bean or range is passed to MCExceptionHandler and then
 * StopFurtherExecutionException is thrown. A null value is passed to the handler and the getter
 * returns null if the handler returns. The flags are private and are only ever cleared here, so
 * the cached bean is reused for the object's lifetime unless a refresh method is called directly.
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Keeps one cached KpiBean and one refresh flag per KPI. The North Carolina getters share the NC
 * pair, and the North Dakota getters share the ND pair.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements
		RejectRequest_KPI_Context {

	/**
	 * Variables used for tracing and error messages
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Passed as the source class for Entry and Exit traces and to the exception handler. The FINER
	 * value messages use CLASSNAME instead.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Static and shared by all instances. Message lookups go through the runtimeMessages resource
	 * bundle named here.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	// Provides access to the KPI Beans
	protected KpiAccess kpiAccess = null;

	// Local private copies of the KPI Beans in this KPI Context
	private KpiBean K_Reject_Request_Ratio_In_NCKpiBean = null;
	/**
	 * Starts true so that the first NC getter call loads the bean before reading it. It is set to
	 * false only after the refresh call returns, so a refresh that throws leaves it true and the
	 * next call tries again.
	 */
	private Boolean K_Reject_Request_Ratio_In_NCKpiBeanNeedsRefresh = true;
	private KpiBean K_Reject_Request_Ratio_In_NDKpiBean = null;
	/**
	 * Same rule as the NC flag, for the ND bean read by getK_Reject_Request_Ratio_In_ND and its
	 * target getter.
	 */
	private Boolean K_Reject_Request_Ratio_In_NDKpiBeanNeedsRefresh = true;

	/**
	 * Returns the start value of the NC warning range as an XsDecimal. It throws
	 * StopFurtherExecutionException when no range has that id, and returns null if the value is
	 * null and the handler returns normally.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_NC_KR_Warning_1402_KS_StartValue_701()
			throws OMRuntimeException {
		// Set up to trace the method call if necessary
		final String METHOD = "getK_Reject_Request_Ratio_In_NC_KR_Warning_1402_KS_StartValue_701()";
		// Builds the Entry trace only when FINEST is enabled, so the log call costs nothing
		// otherwise.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME,
					"getK_Reject_Request_Ratio_In_NC_KR_Warning_1402_KS_StartValue_701()",
					"Entry");
		}

		// Refresh the KPI Bean if needed
		if (K_Reject_Request_Ratio_In_NCKpiBeanNeedsRefresh) {
			// The bean must be loaded before getKpiRangeBeans is read below, because the field
			// starts as null.
			refreshK_Reject_Request_Ratio_In_NC();
			// Cleared only after a successful refresh, so later calls on this object reuse the
			// cached bean.
			K_Reject_Request_Ratio_In_NCKpiBeanNeedsRefresh = false;
		}

		// Search for the KPI Range by its id
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_NCKpiBean
				.getKpiRangeBeans();

		// Stays null unless a range with the exact id string is found, and the check after the
		// search relies on that.
		KpiRangeBean kpiRangeBean = null;
		// The labelled block lets the break leave both the null check and the loop at the first
		// match. With duplicate ids the earliest one in list order wins.
		rangeSearchLoop: {
			// A null list is handled like an empty list and falls through to the not-found report.
			if (kpiRangeBeans != null) {
				Iterator<KpiRangeBean> kpiRangeBeanIter = kpiRangeBeans
						.iterator();
				while (kpiRangeBeanIter.hasNext()) {
					KpiRangeBean currentKpiRangeBean = kpiRangeBeanIter.next();
					// The comparison is exact and case-sensitive. For example, an id ending in
					// "/Warning" would not match and would lead to the not-found path.
					if (currentKpiRangeBean
							.getKpiRangeId()
							.equals(
									"/HealthcarePayer/Reject_request_ratio_in_NC/warning")) {
						kpiRangeBean = currentKpiRangeBean;
						break rangeSearchLoop;
					}
				}
			}
		}

		// Not-found case: the handler gets the KPI context, the KPI display name and id, and the
		// range name. For example, a list that holds only the acceptable range ends up here.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"North Carolina Rejected Requests",
					"Reject_request_ratio_in_NC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			// The handler is given a fresh KpiAccessException and the current event.
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,
							execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);
			// Thrown whatever the handler did, so a missing range always ends the call here and
			// never yields a value.
			throw new StopFurtherExecutionException(e);
		}

		// Left null on the null-value path, which is why the method can return null.
		XsDecimal ret = null;

		// Get the KPI Range Value
		BigDecimal value = null;

		// Get the value from the KPI Range Bean
		value = kpiRangeBean.getStartValue();
		// A range can exist with no start value, and that case is reported separately from a
		// missing range.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								"getK_Reject_Request_Ratio_In_NC_KR_Warning_1402_KS_StartValue_701()",
								"KPI Value received from KPI Bean=" + value);
			}
			// Wraps the BigDecimal for the expression layer without changing the number, so a
			// start value of 0.15 is returned as an XsDecimal of 0.15.
			ret = new XsDecimal(value);
		} else {
			// Only KPI-level execution information is built here, with no range detail, unlike the
			// not-found path.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"North Carolina Rejected Requests",
					"Reject_request_ratio_in_NC");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// No throw follows this call, so if the handler returns, execution continues to the
			// Exit trace with ret still null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger
					.logp(
							WsLevel.FINEST,
							LOGGER_NAME,
							"getK_Reject_Request_Ratio_In_NC_KR_Warning_1402_KS_StartValue_701()",
							"Exit:" + ret);
		}
		// Callers must allow for a null return when the range has no start value.
		return ret;
	}

	/**
	 * Same lookup of the NC warning range as the start-value getter, but reads getEndValue, so a
	 * range of 0.10 to 0.20 yields 0.20.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_NC_KR_Warning_1402_ES_EndValue_701()
			throws OMRuntimeException {
		// Set up to trace the method call if necessary
		final String METHOD = "getK_Reject_Request_Ratio_In_NC_KR_Warning_1402_ES_EndValue_701()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger
					.logp(
							WsLevel.FINEST,
							LOGGER_NAME,
							"getK_Reject_Request_Ratio_In_NC_KR_Warning_1402_ES_EndValue_701()",
							"Entry");
		}

		// Refresh the KPI Bean if needed
		if (K_Reject_Request_Ratio_In_NCKpiBeanNeedsRefresh) {
			// Shares the NC flag, so whichever NC getter runs first performs the single load for
			// all four.
			refreshK_Reject_Request_Ratio_In_NC();
			K_Reject_Request_Ratio_In_NCKpiBeanNeedsRefresh = false;
		}

		// Search for the KPI Range by its id
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_NCKpiBean
				.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		// The first range whose id matches the warning id is used. The search has the same
		// null-list and duplicate-id rules as the start-value getter.
		rangeSearchLoop: {
			if (kpiRangeBeans != null) {
				Iterator<KpiRangeBean> kpiRangeBeanIter = kpiRangeBeans
						.iterator();
				while (kpiRangeBeanIter.hasNext()) {
					KpiRangeBean currentKpiRangeBean = kpiRangeBeanIter.next();
					if (currentKpiRangeBean
							.getKpiRangeId()
							.equals(
									"/HealthcarePayer/Reject_request_ratio_in_NC/warning")) {
						kpiRangeBean = currentKpiRangeBean;
						break rangeSearchLoop;
					}
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"North Carolina Rejected Requests",
					"Reject_request_ratio_in_NC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,
							execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);
			// A missing warning range ends execution here, before any end value is read.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;

		// Get the KPI Range Value
		BigDecimal value = null;

		// Get the value from the KPI Range Bean
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								"getK_Reject_Request_Ratio_In_NC_KR_Warning_1402_ES_EndValue_701()",
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"North Carolina Rejected Requests",
					"Reject_request_ratio_in_NC");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// A null end value is reported, and null is returned if the handler returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger
					.logp(
							WsLevel.FINEST,
							LOGGER_NAME,
							"getK_Reject_Request_Ratio_In_NC_KR_Warning_1402_ES_EndValue_701()",
							"Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Returns the start value of the NC acceptable range. Only the range id and the range name
	 * given to the handler differ from the warning getters.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_NC_KR_Acceptable_1404_KS_StartValue_702()
			throws OMRuntimeException {
		// Set up to trace the method call if necessary
		final String METHOD = "getK_Reject_Request_Ratio_In_NC_KR_Acceptable_1404_KS_StartValue_702()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger
					.logp(
							WsLevel.FINEST,
							LOGGER_NAME,
							"getK_Reject_Request_Ratio_In_NC_KR_Acceptable_1404_KS_StartValue_702()",
							"Entry");
		}

		// Refresh the KPI Bean if needed
		if (K_Reject_Request_Ratio_In_NCKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_NC();
			K_Reject_Request_Ratio_In_NCKpiBeanNeedsRefresh = false;
		}

		// Search for the KPI Range by its id
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_NCKpiBean
				.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		rangeSearchLoop: {
			if (kpiRangeBeans != null) {
				Iterator<KpiRangeBean> kpiRangeBeanIter = kpiRangeBeans
						.iterator();
				while (kpiRangeBeanIter.hasNext()) {
					KpiRangeBean currentKpiRangeBean = kpiRangeBeanIter.next();
					if (currentKpiRangeBean
							.getKpiRangeId()
							.equals(
									"/HealthcarePayer/Reject_request_ratio_in_NC/acceptable")) {
						kpiRangeBean = currentKpiRangeBean;
						break rangeSearchLoop;
					}
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"North Carolina Rejected Requests",
					"Reject_request_ratio_in_NC");
			// The range name passed to the handler is "acceptable", so failures can be told apart
			// from warning-range failures.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,
							execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;

		// Get the KPI Range Value
		BigDecimal value = null;

		// Get the value from the KPI Range Bean
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								"getK_Reject_Request_Ratio_In_NC_KR_Acceptable_1404_KS_StartValue_702()",
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"North Carolina Rejected Requests",
					"Reject_request_ratio_in_NC");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// A null start value is reported without throwing, and the method then returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger
					.logp(
							WsLevel.FINEST,
							LOGGER_NAME,
							"getK_Reject_Request_Ratio_In_NC_KR_Acceptable_1404_KS_StartValue_702()",
							"Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Returns the end value of the NC acceptable range by the same search as the acceptable
	 * start-value getter.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_NC_KR_Acceptable_1404_ES_EndValue_702()
			throws OMRuntimeException {
		// Set up to trace the method call if necessary
		final String METHOD = "getK_Reject_Request_Ratio_In_NC_KR_Acceptable_1404_ES_EndValue_702()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger
					.logp(
							WsLevel.FINEST,
							LOGGER_NAME,
							"getK_Reject_Request_Ratio_In_NC_KR_Acceptable_1404_ES_EndValue_702()",
							"Entry");
		}

		// Refresh the KPI Bean if needed
		if (K_Reject_Request_Ratio_In_NCKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_NC();
			K_Reject_Request_Ratio_In_NCKpiBeanNeedsRefresh = false;
		}

		// Search for the KPI Range by its id
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_NCKpiBean
				.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		rangeSearchLoop: {
			if (kpiRangeBeans != null) {
				Iterator<KpiRangeBean> kpiRangeBeanIter = kpiRangeBeans
						.iterator();
				while (kpiRangeBeanIter.hasNext()) {
					KpiRangeBean currentKpiRangeBean = kpiRangeBeanIter.next();
					if (currentKpiRangeBean
							.getKpiRangeId()
							.equals(
									"/HealthcarePayer/Reject_request_ratio_in_NC/acceptable")) {
						kpiRangeBean = currentKpiRangeBean;
						break rangeSearchLoop;
					}
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"North Carolina Rejected Requests",
					"Reject_request_ratio_in_NC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,
							execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);
			// Thrown after the handler, so a missing acceptable range never reaches getEndValue.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;

		// Get the KPI Range Value
		BigDecimal value = null;

		// Get the value from the KPI Range Bean
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								"getK_Reject_Request_Ratio_In_NC_KR_Acceptable_1404_ES_EndValue_702()",
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"North Carolina Rejected Requests",
					"Reject_request_ratio_in_NC");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// A null end value is passed to the handler, and null is returned if the handler
			// returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger
					.logp(
							WsLevel.FINEST,
							LOGGER_NAME,
							"getK_Reject_Request_Ratio_In_NC_KR_Acceptable_1404_ES_EndValue_702()",
							"Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Public, so it can also be called directly to reload the ND bean, even after the flag has
	 * been cleared.
	 */
	public void refreshK_Reject_Request_Ratio_In_ND() throws OMRuntimeException {
		// Set up to trace the method call if necessary
		final String METHOD = "refreshK_Reject_Request_Ratio_In_ND() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"refreshK_Reject_Request_Ratio_In_ND() ", "Entry");
		}

		// Reload the KPI Bean through the KPI access layer
		try {
			// The current bean is passed in and the field is replaced by the result. On the first
			// call the argument is null, because the field starts as null.
			K_Reject_Request_Ratio_In_NDKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_NDKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Here the caught exception is the SPI KpiAccessException, not the server-side one
			// imported at the top. It is reported and then wrapped in
			// StopFurtherExecutionException.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"North Dakota Rejected Requests",
					"Reject_request_ratio_in_ND");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A refresh that returns null is a failure too. The field has already been overwritten
		// with null, so the next refresh again passes null.
		if (K_Reject_Request_Ratio_In_NDKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"North Dakota Rejected Requests",
					"Reject_request_ratio_in_ND");
			// The server-side KpiAccessException built here gives the handler the same kind of
			// failure report as a thrown access error.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// The FINER message logs the KPI's fixed id, not the contents of the refreshed bean.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"refreshK_Reject_Request_Ratio_In_ND() ",
					"Refreshed KPI Bean=" + "/HealthcarePayer/Reject_request_ratio_in_ND");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"refreshK_Reject_Request_Ratio_In_ND() ", "Exit");
		}
	}

	/**
	 * Returns the ND bean's current KPI value, loading the bean first if its flag is still set.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_ND()
			throws OMRuntimeException {
		// Set up to trace the method call if necessary
		final String METHOD = "getK_Reject_Request_Ratio_In_ND()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Reject_Request_Ratio_In_ND()", "Entry");
		}

		// Refresh the KPI Bean if needed
		if (K_Reject_Request_Ratio_In_NDKpiBeanNeedsRefresh) {
			// Loads the bean before its value is read. Any refresh failure throws from here, and
			// the flag stays true.
			refreshK_Reject_Request_Ratio_In_ND();
			K_Reject_Request_Ratio_In_NDKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		// Get the KPI Value
		BigDecimal value = null;

		// Get the value from the KPI Bean
		value = K_Reject_Request_Ratio_In_NDKpiBean.getKpiValue();
		// A null KPI value is reported through handleKpiValueNullThrowable rather than the
		// range-value handler.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Reject_Request_Ratio_In_ND()",
						"KPI Value received from KPI Bean=" + value);
			}
			// For example, a stored value of 0.08 is returned as an XsDecimal of 0.08.
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"North Dakota Rejected Requests",
					"Reject_request_ratio_in_ND");
			KpiAccessException e = new KpiAccessException(
					"KPI value was null");
			// No throw follows, so null is returned if the handler returns.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Reject_Request_Ratio_In_ND()", "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Returns the ND bean's target. It shares the ND flag and cached bean with
	 * getK_Reject_Request_Ratio_In_ND, so calling both loads the bean once.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_ND_Target_237()
			throws OMRuntimeException {
		// Set up to trace the method call if necessary
		final String METHOD = "getK_Reject_Request_Ratio_In_ND_Target_237()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Reject_Request_Ratio_In_ND_Target_237()", "Entry");
		}

		// Refresh the KPI Bean if needed
		if (K_Reject_Request_Ratio_In_NDKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_ND();
			K_Reject_Request_Ratio_In_NDKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		// Get the KPI Target
		BigDecimal value = null;

		// Get the value from the KPI Bean
		value = K_Reject_Request_Ratio_In_NDKpiBean.getTarget();
		// A KPI can be defined with no target, and that case goes to the target-specific handler
		// below.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Reject_Request_Ratio_In_ND_Target_237()",
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"North Dakota Rejected Requests",
					"Reject_request_ratio_in_ND");
			KpiAccessException e = new KpiAccessException(
					"KPI target value was null");
			// The message and handler are specific to a null target. If the handler returns, the
			// method returns null.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Reject_Request_Ratio_In_ND_Target_237()", "Exit:"
							+ ret);
		}
		// Callers must allow for null when the KPI has no target.
		return ret;
	}
}
