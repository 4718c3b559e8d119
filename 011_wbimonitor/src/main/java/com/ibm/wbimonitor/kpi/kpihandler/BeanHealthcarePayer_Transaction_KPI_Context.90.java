/*
 * Exposes one monitored KPI's figures as XsDecimal values: its current value, its target, and the
 * start and end bounds of two ranges whose ids end in "/acceptable" and "/warning". Every getter
 * first makes sure a KpiBean is loaded through kpiAccess.refreshKpiValueTargetRanges, caches it in
 * a field, and then reads from that cached bean. A needs-refresh flag makes the load happen on the
 * first read only, so kpiAccess must be assigned before any getter runs. A failed load or a
 * missing range is passed to MCExceptionHandler and then raised as StopFurtherExecutionException,
 * while a null value or bound is only passed to the handler.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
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
 * Calls getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation without
 * defining them here; their results feed every error report sent to MCExceptionHandler.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements
		HealthcarePayer_Transaction_KPI_Context {

	/** The class path name. */
	private final String CLASSNAME = this.getClass().getName();

	/** Logger variables. */

	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

	/**
	 * One static logger serves all instances and carries the runtimeMessages resource bundle.
	 * Entry and exit records name LOGGER_NAME as their source class, and the "Refreshed" and
	 * "received" records name CLASSNAME, which is the runtime class.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/** KPI information provider */
	protected KpiAccess kpiAccess = null;
	
	/** KPI Bean for K_Total_No_Of_Request_In_ME */
	private KpiBean K_Total_No_Of_Request_In_MEKpiBean = null;

	/** Need refresh of KPI Bean or not */
	private Boolean K_Total_No_Of_Request_In_MEKpiBeanNeedsRefresh = true;

	/** Refreshes K_Total_No_Of_Request_In_ME */
	public void refreshK_Total_No_Of_Request_In_ME() throws OMRuntimeException {
		// Passed as the source method to logp, so records from this method can be told apart from
		// the getters' records.
		final String METHOD = "refreshK_Total_No_Of_Request_In_ME() ";

		// The guard skips building the record when FINEST is off. Every method here repeats this
		// pattern for both entry and exit.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			// The current bean goes in and the returned bean replaces the field. On the first call
			// the bean passed in is the initial null.
			K_Total_No_Of_Request_In_MEKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_MEKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException t) {

			// Names the KPI by its display name and its id, so the handler can report which KPI
			// failed to load.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Requests in ME", "Total_No._of_Request_in_ME");

			// The handler runs before the throw below. Whatever it does, if it returns normally,
			// execution still stops at the throw.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), t, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);

			// Keeps the spi access exception as the cause. Callers see only
			// StopFurtherExecutionException.
			throw new StopFurtherExecutionException(t);
		}

		// A null result counts as a failed load. Because this branch always throws, the getters
		// can dereference the cached bean without their own null check.
		if (K_Total_No_Of_Request_In_MEKpiBean == null) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Requests in ME", "Total_No._of_Request_in_ME");
			// Written fully qualified because the spi KpiAccessException caught above has the same
			// simple name. This one is built fresh here to carry the message.
			com.ibm.wbimonitor.server.common.exception.KpiAccessException t = new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
					"KPI Bean was null");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), t, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		}

		// Logged only after the bean has passed the null check, so a "Refreshed" record means a
		// usable bean is cached.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Request_in_ME");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Gets the K_Total_No_Of_Request_In_ME
	 * 
	 */
	public XsDecimal getK_Total_No_Of_Request_In_ME() throws OMRuntimeException {
		// Reads the KPI's current value from the cached bean. Loading happens first if it has not
		// yet succeeded.
		final String METHOD = "getK_Total_No_Of_Request_In_ME()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		/* Refresh data items when read */
		if (K_Total_No_Of_Request_In_MEKpiBeanNeedsRefresh) {
			// If the refresh throws, the flag below is never cleared, so the next getter call
			// tries the load again.
			refreshK_Total_No_Of_Request_In_ME();
			// No method here sets the flag back to true. After one successful load, every getter
			// reuses the same bean until the refresh method is called directly.
			K_Total_No_Of_Request_In_MEKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		/* Get KPI Value from Bean */
		BigDecimal value = null;
		// Safe to dereference: the bean is assigned only in the refresh method, which throws
		// rather than leave it null.
		value = K_Total_No_Of_Request_In_MEKpiBean.getKpiValue();

		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}

			// Example: a KPI value of 42 comes back as an XsDecimal of 42. A null value skips this
			// line and goes to the else branch.
			ret = new XsDecimal(value);

		} else {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Requests in ME", "Total_No._of_Request_in_ME");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException t = new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
					"KPI value was null");

			// Unlike the load failures, this branch does not throw. If the handler returns
			// normally, ret stays null and the method returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), t,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		// The result is either the wrapped value or null, the second when the handler let a null
		// value pass.
		return ret;
	}

	/**
	 * Gets the K_Total_No_Of_Request_In_ME Target
	 * 
	 */
	public XsDecimal getK_Total_No_Of_Request_In_ME_Target_163()
			throws OMRuntimeException {
		// Follows the same flow as the value getter, but reads the bean's target and reports a
		// null target through the target-specific handler.
		final String METHOD = "getK_Total_No_Of_Request_In_ME_Target_163()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		/* Refresh data items when read */
		if (K_Total_No_Of_Request_In_MEKpiBeanNeedsRefresh) {
			// Shares the flag with the other getters, so whichever getter is called first does the
			// single load for all of them.
			refreshK_Total_No_Of_Request_In_ME();
			K_Total_No_Of_Request_In_MEKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		/* Get KPI Value from Bean */
		BigDecimal value = null;
		// Reads the target, not the current value, from the same cached bean.
		value = K_Total_No_Of_Request_In_MEKpiBean.getTarget();

		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);

		} else {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Requests in ME", "Total_No._of_Request_in_ME");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException t = new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
					"KPI target value was null");

			// When the handler returns normally, the method returns null and does not stop
			// execution.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), t,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Gets the K_Total_No_Of_Request_In_ME_KR Acceptable 966
	 * 
	 */
	public XsDecimal getK_Total_No_Of_Request_In_ME_KR_Acceptable_966_KS_StartValue_483()
			throws OMRuntimeException {
		// Returns the start bound of the range whose id ends in "/acceptable", searched for in the
		// cached bean's range list on every call.
		final String METHOD = "getK_Total_No_Of_Request_In_ME_KR_Acceptable_966_KS_StartValue_483()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		/* Refresh data items when read */
		if (K_Total_No_Of_Request_In_MEKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_ME();
			K_Total_No_Of_Request_In_MEKpiBeanNeedsRefresh = false;
		}

		/* Get KPI Value from Bean */
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_MEKpiBean
				.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {
			// This is a linear search. The first range with an exactly equal id wins, so a later
			// duplicate id is ignored. Example: for a list ordered warning then acceptable, the
			// loop skips index 0 and stops at index 1.
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Total_No._of_Request_in_ME/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Reached when the list is null, empty, or has no matching id. A missing range is treated
		// as fatal, like a failed load.
		if (kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Requests in ME", "Total_No._of_Request_in_ME");
			// Wraps the KPI-level info with the range's name twice, so the report says which range
			// was missing.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException t = new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
					"KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), t, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// Unlike a null bound further down, a missing range always stops execution.
			throw new StopFurtherExecutionException(t);
		}

		XsDecimal ret = null;
		/* Get Range Value from Bean */
		BigDecimal value = null;
		// A range can exist and still have no start bound. That case goes to the else branch
		// instead of throwing.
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
					"Total Requests in ME", "Total_No._of_Request_in_ME");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException t = new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
					"KPI range value was null");

			// When the handler returns normally, the method returns null, so callers must allow a
			// null start bound.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Gets the K_Total_No_Of_Request_In_ME_KR Acceptable 966
	 * 
	 */
	public XsDecimal getK_Total_No_Of_Request_In_ME_KR_Acceptable_966_ES_EndValue_483()
			throws OMRuntimeException {
		// Finds the same "/acceptable" range as the start-bound getter, by the same search, and
		// returns its end bound.
		final String METHOD = "getK_Total_No_Of_Request_In_ME_KR_Acceptable_966_ES_EndValue_483()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		/* Refresh data items when read */
		if (K_Total_No_Of_Request_In_MEKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_ME();
			K_Total_No_Of_Request_In_MEKpiBeanNeedsRefresh = false;
		}

		/* Get KPI Value from Bean */
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_MEKpiBean
				.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;

		// As in the start getter, a null list skips the loop and leads to the fatal missing-range
		// branch.
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Total_No._of_Request_in_ME/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Requests in ME", "Total_No._of_Request_in_ME");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException t = new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
					"KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), t, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// Stops execution, just as the start getter does when this range is missing.
			throw new StopFurtherExecutionException(t);
		}

		XsDecimal ret = null;
		/* Get Range Value from Bean */
		BigDecimal value = null;
		// Reads the end bound. Example: for an acceptable range spanning 10 to 50, this returns 50
		// and the start getter returns 10.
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
					"Total Requests in ME", "Total_No._of_Request_in_ME");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException t = new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
					"KPI range value was null");

			// When the handler returns normally, a null end bound makes the method return null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Gets the K_Total_No_Of_Request_In_ME_KR Warning 968
	 * 
	 */
	public XsDecimal getK_Total_No_Of_Request_In_ME_KR_Warning_968_KS_StartValue_484()
			throws OMRuntimeException {
		// Same steps as the acceptable start getter, but it matches the id ending in "/warning"
		// and labels failures "warning".
		final String METHOD = "getK_Total_No_Of_Request_In_ME_KR_Warning_968_KS_StartValue_484()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		/* Refresh data items when read */
		if (K_Total_No_Of_Request_In_MEKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_ME();
			K_Total_No_Of_Request_In_MEKpiBeanNeedsRefresh = false;
		}

		/* Get KPI Value from Bean */
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_MEKpiBean
				.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Total_No._of_Request_in_ME/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Requests in ME", "Total_No._of_Request_in_ME");
			// The range name in the report is "warning", which keeps failures here apart from
			// acceptable-range failures.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException t = new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
					"KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), t, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		}

		XsDecimal ret = null;
		/* Get Range Value from Bean */
		BigDecimal value = null;
		// Reads the warning range's start bound. A null bound returns null only if the handler
		// lets it pass.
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
					"Total Requests in ME", "Total_No._of_Request_in_ME");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException t = new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
					"KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Gets the K_Total_No_Of_Request_In_ME_KR Warning 968
	 * 
	 */
	public XsDecimal getK_Total_No_Of_Request_In_ME_KR_Warning_968_ES_EndValue_484()
			throws OMRuntimeException {
		// Returns the end bound of the "/warning" range, by the same search and error handling as
		// the warning start getter.
		final String METHOD = "getK_Total_No_Of_Request_In_ME_KR_Warning_968_ES_EndValue_484()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		/* Refresh data items when read */
		if (K_Total_No_Of_Request_In_MEKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_ME();
			K_Total_No_Of_Request_In_MEKpiBeanNeedsRefresh = false;
		}

		/* Get KPI Value from Bean */
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_MEKpiBean
				.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;

		// A null list, or one with no warning entry, leads to the StopFurtherExecutionException
		// below.
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Total_No._of_Request_in_ME/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Requests in ME", "Total_No._of_Request_in_ME");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException t = new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
					"KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), t, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// Execution ends here whenever the warning range is absent. No result is returned.
			throw new StopFurtherExecutionException(t);
		}

		XsDecimal ret = null;
		/* Get Range Value from Bean */
		BigDecimal value = null;
		// Reads the end bound from the first matching warning range.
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
					"Total Requests in ME", "Total_No._of_Request_in_ME");
			com.ibm.wbimonitor.server.common.exception.KpiAccessException t = new com.ibm.wbimonitor.server.common.exception.KpiAccessException(
					"KPI range value was null");

			// After the handler returns normally, ret stays null and the method returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		// Returns the wrapped end bound or null. Unlike the missing-range case, a null bound never
		// throws here.
		return ret;
	}

}
