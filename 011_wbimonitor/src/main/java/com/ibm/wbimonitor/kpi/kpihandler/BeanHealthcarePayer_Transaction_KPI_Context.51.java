/*
 * Serves figures for the Request_ratio_in_RI and Request_ratio_in_SC KPIs as XsDecimal values: the
 * current value, the target, and the start or end of a named range. Each KPI keeps a cached
 * KpiBean and a refresh flag. The first getter call for a KPI refreshes its bean through kpiAccess
 * and clears the flag, so later calls on the same instance reuse the cached bean. Range getters
 * search the bean's range list for a fixed range id path. A failed refresh, a null bean or a
 * missing range is reported to MCExceptionHandler and ends in StopFurtherExecutionException. A
 * null value is reported to a handler, and the getter returns null if that handler call returns
 * normally.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;

import java.util.Iterator;
import java.util.List;

/**
 * Implements the HealthcarePayer_Transaction_KPI_Context interface on top of the generated base
 * context, whose getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation supply
 * the context passed with every failure report.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends
		com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context implements
		HealthcarePayer_Transaction_KPI_Context

{
	/**
	 * Holds the runtime class name, so a subclass instance logs under its own name; it is the
	 * source class for the FINER value messages, while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Is passed as the source class to the FINEST entry and exit traces, and to every
	 * MCExceptionHandler call, so handler output can be matched to these traces.
	 */
	private java.lang.String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

	/**
	 * Is shared by all instances because it is static; the second argument names the resource
	 * bundle the logger uses to look up localized messages.
	 */
	private static java.util.logging.Logger logger = java.util.logging.Logger
			.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Provides refreshKpiValueTargetRanges; it starts as null, so it must be assigned before the
	 * first refresh, or refreshK_Request_Ratio_In_SC fails with a NullPointerException.
	 */
	protected com.ibm.wbimonitor.kpi.spi.KpiAccess kpiAccess = null;
	/**
	 * Is replaced by the refresh step and is then read by the RI range getter; it stays null until
	 * a refresh stores a bean.
	 */
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Request_Ratio_In_RIKpiBean = null;
	/**
	 * Starts true, so the first RI getter call on each instance refreshes the bean; once cleared,
	 * nothing shown here sets it back.
	 */
	private Boolean K_Request_Ratio_In_RIKpiBeanNeedsRefresh = true;
	/**
	 * Returns the end boundary of the RI "attention" range: it makes sure the bean is loaded,
	 * finds the range by id, and reads its end value.
	 */
	public XsDecimal getK_Request_Ratio_In_RI_KR_Attention_790_ES_EndValue_395()
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

		final String METHOD = "getK_Request_Ratio_In_RI_KR_Attention_790_ES_EndValue_395()";

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME,
					"getK_Request_Ratio_In_RI_KR_Attention_790_ES_EndValue_395()",
					"Entry");
		}

		//Check if the KPI Bean needs to be refreshed
		if (K_Request_Ratio_In_RIKpiBeanNeedsRefresh) {
			// The refresh runs before the flag is cleared, so a refresh that throws leaves the
			// flag true, and the next call tries again.
			refreshK_Request_Ratio_In_RI();
			K_Request_Ratio_In_RIKpiBeanNeedsRefresh = false;
		}

		//Now search the range bean
		List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_RIKpiBean.getKpiRangeBeans();
		// Tracks the element under inspection, while kpiRangeBean below holds the match;
		// kpiRangeBean stays null when nothing matches.
		com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean currentKpiRangeBean = null;
		com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean = null;

		// A null list skips the search, so kpiRangeBean stays null and the missing-range path
		// below is taken, just as for an empty list.
		if (kpiRangeBeans != null) {

			// Uses a raw Iterator, hence the explicit cast of each element.
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator
					.hasNext();) {
				currentKpiRangeBean = (com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean) iterator
						.next();

				// Compares exact id paths and stops at the first match. For example, with ranges
				// [.../warning, .../attention], the first element fails the comparison, the second
				// matches, and the loop breaks, so any later duplicate id is ignored.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Request_ratio_in_RI/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}

			}
		}

		// A missing range is fatal for this call: after the handler reports it,
		// StopFurtherExecutionException always propagates, whatever the handler does.
		if (kpiRangeBean == null) {

			// Identifies the KPI by its display name and its id, so the report names the KPI that
			// failed.
			com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Rhode Island Requests",
					"Request_ratio_in_RI");
			// Wraps the KPI information with the range id and name, which both equal "attention",
			// so the handler can name the range that was not found.
			com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException t = new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
					"KPI Range Bean was null");
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), t, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// Is thrown from within the method and is not caught here, so the caller's evaluation
			// of this expression is aborted.
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(
					t);
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;

		// Reads the end boundary of the matched range; a null here is reported by a separate
		// handler, not treated as a missing range.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger
					.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
				logger.logp(com.ibm.websphere.logging.WsLevel.FINER,
						this.CLASSNAME,
						"getK_Request_Ratio_In_RI_KR_Attention_790_ES_EndValue_395()",
						"KPI Value received from KPI Bean="
								+ value);
			}
			// Wraps the BigDecimal unchanged; an end value of 0.75, for example, is returned as an
			// XsDecimal of 0.75.
			ret = new XsDecimal(value);
		} else {

			// Carries no range-level information, unlike the missing-range path; only the KPI
			// display name and id go to the handler.
			com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Rhode Island Requests",
					"Request_ratio_in_RI");

			com.ibm.wbimonitor.server.common.exception.KpiAccessException t = new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
					"KPI range value was null");
			// Nothing is thrown after this call, so if the handler returns, ret stays null and the
			// caller receives null.
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler
					.handleKpiRangeValueNullThrowable(this.getConfig(), t,
							execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);
		}

		// Also traces a null result as "Exit:null", because string concatenation accepts null.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME,
					"getK_Request_Ratio_In_RI_KR_Attention_790_ES_EndValue_395()",
					"Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Starts null; refreshK_Request_Ratio_In_SC fills it, and the four SC getters read it.
	 */
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Request_Ratio_In_SCKpiBean = null;
	/**
	 * Is shared by all four SC getters, so whichever runs first loads the bean for the rest.
	 */
	private Boolean K_Request_Ratio_In_SCKpiBeanNeedsRefresh = true;
	/**
	 * Loads the SC bean again through kpiAccess; both failure cases end in
	 * StopFurtherExecutionException after MCExceptionHandler reports them.
	 */
	public void refreshK_Request_Ratio_In_SC()
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "refreshK_Request_Ratio_In_SC() ";

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME,
					"refreshK_Request_Ratio_In_SC() ", "Entry");
		}

		try {
			// Passes in the current bean, which is null on the first call, and keeps whatever
			// comes back, so the field always holds the latest bean returned.
			K_Request_Ratio_In_SCKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Request_Ratio_In_SCKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The checked access exception is not rethrown as it is: it is reported with the SC
			// display name and id, then wrapped below.
			com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"South Carolina Requests",
					"Request_ratio_in_SC");
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
							execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(
					e);
		}
		// A refresh that succeeds but returns null is treated like an access failure, so no getter
		// ever dereferences a null bean after this method returns.
		if (K_Request_Ratio_In_SCKpiBean == null) {

			com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
			        "South Carolina Requests",
					"Request_ratio_in_SC");

			// Is created only to carry the message to the handler and to serve as the cause of the
			// stop exception.
			com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
					"KPI Bean was null");
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
							execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(
					e);
		}
		// Logs the bean's id path at FINER after a successful refresh.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, this.CLASSNAME,
					"refreshK_Request_Ratio_In_SC() ",
					"Refreshed KPI Bean=/HealthcarePayer/Request_ratio_in_SC");
		}
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME,
					"refreshK_Request_Ratio_In_SC() ", "Exit");
		}
	}

	/**
	 * Returns the current SC KPI value from the cached bean, loading the bean first if the flag is
	 * still set.
	 */
	public XsDecimal getK_Request_Ratio_In_SC()
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

		final String METHOD = "getK_Request_Ratio_In_SC()";

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME,
					"getK_Request_Ratio_In_SC()", "Entry");
		}

		//Check if the KPI Bean needs to be refreshed
		if (K_Request_Ratio_In_SCKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_SC();
			// Is cleared only after the refresh returned normally; a refresh that throws leaves
			// the flag set.
			K_Request_Ratio_In_SCKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		// Reads the value the bean held at its last refresh; a later call does not fetch a new
		// value unless the flag is set again.
		value = K_Request_Ratio_In_SCKpiBean.getKpiValue();
		if (value != null) {
			if (logger
					.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
				logger.logp(com.ibm.websphere.logging.WsLevel.FINER,
						this.CLASSNAME,
						"getK_Request_Ratio_In_SC()",
						"KPI Value received from KPI Bean="
								+ value);
			}
			// Wraps the BigDecimal unchanged; a value of 12.5, for example, becomes an XsDecimal
			// of 12.5.
			ret = new XsDecimal(value);
		} else {
			com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "South Carolina Requests","Request_ratio_in_SC");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException t = new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
					"KPI value was null");
			// Uses the value-null handler, which differs from the target and range handlers, so
			// each kind of missing figure is reported on its own; ret stays null if the handler
			// returns.
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler
					.handleKpiValueNullThrowable(this.getConfig(), t, execInfo,
							null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME,
					"getK_Request_Ratio_In_SC()",
					"Exit:" + ret);
		}
		// Returns null when the KPI value was null and the handler did not throw.
		return ret;

	}

	/**
	 * Returns the SC KPI target from the same cached bean as the value getter; it triggers the
	 * first refresh only if no other SC getter has run.
	 */
	public XsDecimal getK_Request_Ratio_In_SC_Target_134()
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

		final String METHOD = "getK_Request_Ratio_In_SC_Target_134()";

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME,
					"getK_Request_Ratio_In_SC_Target_134()",
					"Entry");
		}

		//Check if the KPI Bean needs to be refreshed
		if (K_Request_Ratio_In_SCKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_SC();
			K_Request_Ratio_In_SCKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		// Reads the target rather than the value, so a bean can hold a value with no target, or
		// the other way round.
		value = K_Request_Ratio_In_SCKpiBean.getTarget();
		if (value != null) {
			if (logger
					.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
				logger.logp(com.ibm.websphere.logging.WsLevel.FINER,
						this.CLASSNAME,
						"getK_Request_Ratio_In_SC_Target_134()",
						"KPI Value received from KPI Bean="
								+ value);
			}
			ret = new XsDecimal(value);
		} else {
			com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"South Carolina Requests", "Request_ratio_in_SC");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException t = new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
					"KPI target value was null");
			// Reports through the target-null handler; no exception is thrown here, so the method
			// returns null if the handler returns.
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler
					.handleKpiTargetValueNullThrowable(this.getConfig(), t,
							execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);
		}

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME,
					"getK_Request_Ratio_In_SC_Target_134()",
					"Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Returns the start boundary of the SC "acceptable" range, using the same steps as the RI
	 * range getter: load the bean, find the range by id, read the boundary.
	 */
	public XsDecimal getK_Request_Ratio_In_SC_KR_Acceptable_792_KS_StartValue_396()
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

		final String METHOD = "getK_Request_Ratio_In_SC_KR_Acceptable_792_KS_StartValue_396()";

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME,
					"getK_Request_Ratio_In_SC_KR_Acceptable_792_KS_StartValue_396()",
					"Entry");
		}

		//Check if the KPI Bean needs to be refreshed
		if (K_Request_Ratio_In_SCKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_SC();
			K_Request_Ratio_In_SCKpiBeanNeedsRefresh = false;
		}

		//Now search the range bean
		List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_SCKpiBean.getKpiRangeBeans();
		com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean currentKpiRangeBean = null;
		com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {

			for (Iterator iterator = kpiRangeBeans.iterator(); iterator
					.hasNext();) {
				currentKpiRangeBean = (com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean) iterator
						.next();

				// Matches the id ".../Request_ratio_in_SC/acceptable". For ranges [warning,
				// acceptable], the second element matches and is used.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Request_ratio_in_SC/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}

			}
		}

		// A bean with no ranges, or without an "acceptable" range, makes this getter stop with
		// StopFurtherExecutionException.
		if (kpiRangeBean == null) {

			com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"South Carolina Requests",
					"Request_ratio_in_SC");
			com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException t = new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
					"KPI Range Bean was null");
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), t, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(
					t);
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;

		// Takes the start of the range; the end getter below searches the same id but reads
		// getEndValue.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
				logger.logp(
						com.ibm.websphere.logging.WsLevel.FINER,
						this.CLASSNAME,
						"getK_Request_Ratio_In_SC_KR_Acceptable_792_KS_StartValue_396()",
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {

			com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"South Carolina Requests",
					"Request_ratio_in_SC");

			com.ibm.wbimonitor.server.common.exception.KpiAccessException t = new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
					"KPI range value was null");
			// Reports the null boundary with KPI information only, then falls through so the
			// method returns null.
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler
					.handleKpiRangeValueNullThrowable(this.getConfig(), t,
							execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);
		}

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(
					com.ibm.websphere.logging.WsLevel.FINEST,
					LOGGER_NAME,
					"getK_Request_Ratio_In_SC_KR_Acceptable_792_KS_StartValue_396()",
					"Exit:" + ret);
		}
		// Returns null only when the start value was null and the handler returned normally.
		return ret;
	}

	/**
	 * Returns the end boundary of the SC "acceptable" range, so together with the start getter
	 * above it gives both ends of one range.
	 */
	public XsDecimal getK_Request_Ratio_In_SC_KR_Acceptable_792_ES_EndValue_396()
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

		final String METHOD = "getK_Request_Ratio_In_SC_KR_Acceptable_792_ES_EndValue_396()";

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME,
					"getK_Request_Ratio_In_SC_KR_Acceptable_792_ES_EndValue_396()",
					"Entry");
		}

		//Check if the KPI Bean needs to be refreshed
		if (K_Request_Ratio_In_SCKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_SC();
			K_Request_Ratio_In_SCKpiBeanNeedsRefresh = false;
		}

		//Now search the range bean
		List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_SCKpiBean.getKpiRangeBeans();
		com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean currentKpiRangeBean = null;
		com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {

			for (Iterator iterator = kpiRangeBeans.iterator(); iterator
					.hasNext();) {
				currentKpiRangeBean = (com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean) iterator
						.next();

				// Searches the same id as the start getter, so both boundaries come from the same
				// range bean within one refresh.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Request_ratio_in_SC/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}

			}
		}

		if (kpiRangeBean == null) {

			com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"South Carolina Requests",
					"Request_ratio_in_SC");
			com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException t = new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
					"KPI Range Bean was null");
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), t, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(
					t);
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;

		// A range may have a start value but a null end value; only the end is checked here.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
				logger.logp(
						com.ibm.websphere.logging.WsLevel.FINER,
						this.CLASSNAME,
						"getK_Request_Ratio_In_SC_KR_Acceptable_792_ES_EndValue_396()",
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {

			com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"South Carolina Requests",
					"Request_ratio_in_SC");

			com.ibm.wbimonitor.server.common.exception.KpiAccessException t = new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
					"KPI range value was null");
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler
					.handleKpiRangeValueNullThrowable(this.getConfig(), t,
							execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);
		}

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(
					com.ibm.websphere.logging.WsLevel.FINEST,
					LOGGER_NAME,
					"getK_Request_Ratio_In_SC_KR_Acceptable_792_ES_EndValue_396()",
					"Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Returns the start boundary of the SC "warning" range in the same way, matching on the
	 * ".../warning" id instead.
	 */
	public XsDecimal getK_Request_Ratio_In_SC_KR_Warning_794_KS_StartValue_397()
			throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

		final String METHOD = "getK_Request_Ratio_In_SC_KR_Warning_794_KS_StartValue_397()";

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME,
					"getK_Request_Ratio_In_SC_KR_Warning_794_KS_StartValue_397()",
					"Entry");
		}

		//Check if the KPI Bean needs to be refreshed
		if (K_Request_Ratio_In_SCKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_SC();
			K_Request_Ratio_In_SCKpiBeanNeedsRefresh = false;
		}

		//Now search the range bean
		List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_SCKpiBean.getKpiRangeBeans();
		com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean currentKpiRangeBean = null;
		com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {

			for (Iterator iterator = kpiRangeBeans.iterator(); iterator
					.hasNext();) {
				currentKpiRangeBean = (com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean) iterator
						.next();

				// A bean that lists "warning" more than once uses the first match, as in the other
				// searches.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Request_ratio_in_SC/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}

			}
		}

		if (kpiRangeBean == null) {

			com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"South Carolina Requests",
					"Request_ratio_in_SC");
			com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException t = new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
					"KPI Range Bean was null");
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), t, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(
					t);
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;

		// Reads the start of the warning range; no end getter for this range appears in this
		// class.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
				logger.logp(
						com.ibm.websphere.logging.WsLevel.FINER,
						this.CLASSNAME,
						"getK_Request_Ratio_In_SC_KR_Warning_794_KS_StartValue_397()",
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {

			com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"South Carolina Requests",
					"Request_ratio_in_SC");

			com.ibm.wbimonitor.server.common.exception.KpiAccessException t = new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
					"KPI range value was null");
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler
					.handleKpiRangeValueNullThrowable(this.getConfig(), t,
							execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);
		}

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
			logger.logp(
					com.ibm.websphere.logging.WsLevel.FINEST,
					LOGGER_NAME,
					"getK_Request_Ratio_In_SC_KR_Warning_794_KS_StartValue_397()",
					"Exit:" + ret);
		}
		// Returns the start value, or null when it was missing and the handler returned normally.
		return ret;
	}

}
