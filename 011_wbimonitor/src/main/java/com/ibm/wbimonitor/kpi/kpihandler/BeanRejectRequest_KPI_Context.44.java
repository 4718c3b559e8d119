/*
 * Reads two regional reject-request-ratio KPIs from cached KPI beans and returns their values,
 * targets and range bounds as XsDecimal. Each KPI has a bean field and a needs-refresh flag, and
 * every getter first refreshes the bean through the flag, so one refresh serves all getters of
 * that KPI. Range getters look up a range bean by its full range id and then read its start or end
 * value. When a bean or range is missing, MCExceptionHandler reports it and a
 * StopFurtherExecutionException follows. When a value is null, the handler reports it and, if the
 * handler returns, the getter returns null.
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
 * Provides accessors for the reject request ratio KPI values and ranges,
 * refreshing the backing KPI beans as needed.
 */
public class BeanRejectRequest_KPI_Context
		extends BaseBeanRejectRequest_KPI_Context implements
		RejectRequest_KPI_Context {

	/**
	 * Holds the runtime class name, so a subclass logs under its own name; used as the source
	 * class of the FINER value messages.
	 */
	private final String CLASSNAME = getClass().getName();

	/**
	 * Used as the source class of entry and exit traces and passed to every MCExceptionHandler
	 * call, so handler output is tagged with this fixed name rather than CLASSNAME.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";

	/**
	 * Shared by all instances; messages are resolved against the runtime messages resource bundle
	 * named in the second argument.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Supplies refreshed beans to refreshK_Reject_Request_Ratio_In_NE, which dereferences it, so
	 * it must be assigned before the first Nebraska getter runs.
	 */
	protected KpiAccess kpiAccess = null;

	// KPIBeans
	private KpiBean K_Reject_Request_Ratio_In_WVKpiBean = null;

	/**
	 * Starts true so the first Western Virginia accessor triggers a refresh. Getters clear it only
	 * after the refresh returns, so a refresh that throws leaves it true and the next call
	 * retries. Nothing here sets it back to true, so later calls reuse the cached bean.
	 */
	private Boolean K_Reject_Request_Ratio_In_WVKpiBeanNeedsRefresh = true;

	/**
	 * Null until the first refresh; the refresh passes the current value to
	 * refreshKpiValueTargetRanges and stores the returned bean in its place.
	 */
	private KpiBean K_Reject_Request_Ratio_In_NEKpiBean = null;

	/**
	 * Shared by the four Nebraska getters, so whichever of them runs first performs the single
	 * refresh for all of them.
	 */
	private Boolean K_Reject_Request_Ratio_In_NEKpiBeanNeedsRefresh = true;

	// Start value for K_Reject_Request_Ratio_In_WV_KR_Acceptable
	public XsDecimal getK_Reject_Request_Ratio_In_WV_KR_Acceptable_1362_KS_StartValue_681()
			throws OMRuntimeException {

		final String METHOD = "getK_Reject_Request_Ratio_In_WV_KR_Acceptable_1362_KS_StartValue_681()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Refresh before clearing the flag; reversing the order would mark the bean fresh even if
		// the refresh threw.
		if (K_Reject_Request_Ratio_In_WVKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_WV();
			K_Reject_Request_Ratio_In_WVKpiBeanNeedsRefresh = false;
		}

		// A null list is treated like a list with no matching range and ends in the missing-range
		// path below.
		List<KpiRangeBean> beanList = K_Reject_Request_Ratio_In_WVKpiBean
				.getKpiRangeBeans();

		KpiRangeBean rangeBean = null;

		if (beanList != null) {
			// Linear scan that keeps the first bean whose id matches exactly and ignores later
			// duplicates; for example, with [attention, acceptable] the second element is chosen.
			for (KpiRangeBean currentKpiRangeBean : beanList) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Reject_request_ratio_in_WV/acceptable")) {
					rangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// A missing range is always fatal here: the handler is given range-level information
		// naming the "acceptable" range, and the exception is thrown afterwards, so this case
		// never yields null.
		if (rangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"West Virginia Rejected Requests",
					"Reject_request_ratio_in_WV");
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
		BigDecimal value = null;

		// A null start value is not fatal in this method; unlike the missing-range case, no
		// exception is thrown here.
		value = rangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			// Wraps the bean's BigDecimal as the XsDecimal type that callers of this context
			// expect.
			ret = new XsDecimal(value);
		} else {
			// The null-value report carries only KPI-level information, without the range names
			// used for a missing range.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"West Virginia Rejected Requests",
					"Reject_request_ratio_in_WV");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

	// End value for K_Reject_Request_Ratio_In_WV_KR_Acceptable
	public XsDecimal getK_Reject_Request_Ratio_In_WV_KR_Acceptable_1362_ES_EndValue_681()
			throws OMRuntimeException {

		final String METHOD = "getK_Reject_Request_Ratio_In_WV_KR_Acceptable_1362_ES_EndValue_681()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Same lazy refresh as the start-value getter, which shares this flag, so calling both
		// triggers one refresh.
		if (K_Reject_Request_Ratio_In_WVKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_WV();
			K_Reject_Request_Ratio_In_WVKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> beanList = K_Reject_Request_Ratio_In_WVKpiBean
				.getKpiRangeBeans();

		KpiRangeBean rangeBean = null;

		if (beanList != null) {
			// Looks up the same range id as the start-value getter, so a range's start and end
			// always come from the same range bean.
			for (KpiRangeBean currentKpiRangeBean : beanList) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Reject_request_ratio_in_WV/acceptable")) {
					rangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (rangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"West Virginia Rejected Requests",
					"Reject_request_ratio_in_WV");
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
		BigDecimal value = null;

		// Reads the upper bound of the range; a null value takes the same non-throwing handler
		// path as a null start value.
		value = rangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"West Virginia Rejected Requests",
					"Reject_request_ratio_in_WV");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

	// Refresh KPI bean for K_Reject_Request_Ratio_In_NE
	public void refreshK_Reject_Request_Ratio_In_NE()
			throws OMRuntimeException {

		final String METHOD = "refreshK_Reject_Request_Ratio_In_NE() ";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Passes in the current bean and replaces the field with the result. On the first call the
		// argument is the field's initial null.
		try {
			K_Reject_Request_Ratio_In_NEKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_NEKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Nebraska Rejected Requests", "Reject_request_ratio_in_NE");
			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
							execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null result is treated as fatal as well, so whenever this method returns normally the
		// field is non-null. The getters rely on this when they dereference the bean without a
		// check.
		if (K_Reject_Request_Ratio_In_NEKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Nebraska Rejected Requests", "Reject_request_ratio_in_NE");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
							execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean=/HealthcarePayer/Reject_request_ratio_in_NE");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	// Get KPI value for K_Reject_Request_Ratio_In_NE
	public XsDecimal getK_Reject_Request_Ratio_In_NE()
			throws OMRuntimeException {

		final String METHOD = "getK_Reject_Request_Ratio_In_NE()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Clearing the flag after a successful refresh lets the target and range getters reuse
		// this bean without another refresh.
		if (K_Reject_Request_Ratio_In_NEKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_NE();
			K_Reject_Request_Ratio_In_NEKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Returns the KPI's current value. If it is null, the value-specific handler is called
		// and, if the handler returns, null is returned.
		value = K_Reject_Request_Ratio_In_NEKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Nebraska Rejected Requests", "Reject_request_ratio_in_NE");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	// Get target value for K_Reject_Request_Ratio_In_NE
	public XsDecimal getK_Reject_Request_Ratio_In_NE_Target_230()
			throws OMRuntimeException {

		final String METHOD = "getK_Reject_Request_Ratio_In_NE_Target_230()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Reject_Request_Ratio_In_NEKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_NE();
			K_Reject_Request_Ratio_In_NEKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Reads the KPI target from the same cached bean; a null target is reported through the
		// target-specific handler instead of the value handler.
		value = K_Reject_Request_Ratio_In_NEKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Nebraska Rejected Requests", "Reject_request_ratio_in_NE");
			KpiAccessException e = new KpiAccessException(
					"KPI target value was null");
			// No exception is thrown after this handler call, so the method falls through and
			// returns null unless the handler throws.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	// Start value for K_Reject_Request_Ratio_In_NE_KR_Attention
	public XsDecimal getK_Reject_Request_Ratio_In_NE_KR_Attention_1364_KS_StartValue_682()
			throws OMRuntimeException {

		final String METHOD = "getK_Reject_Request_Ratio_In_NE_KR_Attention_1364_KS_StartValue_682()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Reject_Request_Ratio_In_NEKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_NE();
			K_Reject_Request_Ratio_In_NEKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> beanList = K_Reject_Request_Ratio_In_NEKpiBean
				.getKpiRangeBeans();

		KpiRangeBean rangeBean = null;

		if (beanList != null) {
			// Matches the Nebraska "attention" range id; an empty list leaves rangeBean null and
			// leads to the fatal branch below.
			for (KpiRangeBean currentKpiRangeBean : beanList) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Reject_request_ratio_in_NE/attention")) {
					rangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Reports the missing range with "attention" as both range names, then always stops
		// further execution.
		if (rangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Nebraska Rejected Requests", "Reject_request_ratio_in_NE");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");

			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,
							execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Lower bound of the Nebraska attention range; a null value is reported and the method
		// returns null if the handler returns.
		value = rangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Nebraska Rejected Requests", "Reject_request_ratio_in_NE");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

	// End value for K_Reject_Request_Ratio_In_NE_KR_Attention
	public XsDecimal getK_Reject_Request_Ratio_In_NE_KR_Attention_1364_ES_EndValue_682()
			throws OMRuntimeException {

		final String METHOD = "getK_Reject_Request_Ratio_In_NE_KR_Attention_1364_ES_EndValue_682()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Reject_Request_Ratio_In_NEKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_NE();
			K_Reject_Request_Ratio_In_NEKpiBeanNeedsRefresh = false;
		}

		// Fetched after the refresh check, so the list comes from the bean the refresh just
		// stored.
		List<KpiRangeBean> beanList = K_Reject_Request_Ratio_In_NEKpiBean
				.getKpiRangeBeans();

		KpiRangeBean rangeBean = null;

		if (beanList != null) {
			for (KpiRangeBean currentKpiRangeBean : beanList) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Reject_request_ratio_in_NE/attention")) {
					rangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (rangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Nebraska Rejected Requests", "Reject_request_ratio_in_NE");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");

			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler
					.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e,
							execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Upper bound of the attention range, read from the same range bean the start getter
		// finds.
		value = rangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Nebraska Rejected Requests", "Reject_request_ratio_in_NE");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// As with the start value, a null end value is reported without throwing here, leaving
			// ret null for the return below.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

}
