/*
 * Serves the boundary values of a KPI's acceptable, warning and attention ranges as XsDecimal, and
 * reloads a second KPI bean through the KPI access layer. Every range getter shares one lazily
 * refreshed KPI bean and its refresh flag: the first getter call triggers the refresh and later
 * calls reuse that bean. Each getter scans the bean's range list for a fixed range id and then
 * reads either the start or the end value of the match. A missing range, a failed refresh or a
 * null refreshed bean is reported through MCExceptionHandler and then ended with
 * StopFurtherExecutionException. A null boundary value is only reported, and the getter returns
 * null.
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
 * Each public getter declares OMRuntimeException, and none takes parameters, so a range or its
 * boundary is chosen only by which method is called.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements
		RejectRequest_KPI_Context {

	/**
	 * Taken from the runtime class, so a subclass would log under its own name; it is used only as
	 * the source class of the FINER value messages.
	 */
	private final String CLASSNAME = getClass().getName();
	/**
	 * Source class for the entry and exit traces, and also passed to every MCExceptionHandler
	 * call; it ends with a colon, unlike the logger name below.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Static, so all instances share one logger, bound to the runtime message resource bundle
	 * named as the second argument.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");


	/**
	 * Starts null; refreshK_Total_No_Of_Reject_Request_In_DE dereferences it, so it must be
	 * assigned before that method runs.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * Starts null and is read by all five range getters right after their refresh check.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_CTKpiBean = null;
	/**
	 * Boxed flag that starts true, so the first range getter on an instance runs the refresh; each
	 * getter clears it afterwards, so later getters reuse the same bean.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_CTKpiBeanNeedsRefresh = true;
	/**
	 * Passed into refreshKpiValueTargetRanges and replaced by its result on each refresh.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_DEKpiBean = null;

	/**
	 * Returns the end value of the acceptable range.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_CT_KR_Acceptable_1670_ES_EndValue_835()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_CT_KR_Acceptable_1670_ES_EndValue_835()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Runs the refresh before the bean is read, so the first call on an instance works on
		// refreshed data.
		if (K_Total_No_Of_Reject_Request_In_CTKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_CT();
			// Cleared only after the refresh call returns; if the refresh throws, the flag stays
			// true and the next getter tries again.
			K_Total_No_Of_Reject_Request_In_CTKpiBeanNeedsRefresh = false;
		}

		// Get the range bean from the KPI bean.
		KpiRangeBean kpiRangeBean = null;
		// A null list is handled below, but the bean itself is dereferenced without a check.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_CTKpiBean
				.getKpiRangeBeans();

		// A null list leaves kpiRangeBean null, so it takes the same failure path as a list with
		// no matching id.
		if (kpiRangeBeans != null) {
			Iterator iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator
						.next();
				// Exact, case-sensitive match on the full range path; the first match wins because
				// of the break, so a later duplicate id is ignored.
				if (currentKpiRangeBean.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Total_No._of_Reject_Request_in_CT/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// When no range matched, the failure is first handed to MCExceptionHandler with the KPI's
		// display name, its id and the range name, then the thread is stopped by throwing
		// StopFurtherExecutionException wrapping the same exception.
		if (kpiRangeBean == null) {
			final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in CT",
					"Total_No._of_Reject_Request_in_CT");
			final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
			// This KpiAccessException is the server.common type imported above, not the spi type
			// caught in the DE refresh.
			KpiAccessException kae = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), kae, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}

		// Get the range value from the range bean.
		XsDecimal ret = null;
		BigDecimal value = null;
		// Acceptable is read by its end value only; no start getter for it appears here.
		value = kpiRangeBean.getEndValue();

		// A null boundary is reported but not thrown here, unlike a missing range.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}

			// For example, an end value of 250 from the range bean becomes an XsDecimal holding
			// 250.
			ret = new XsDecimal(value);
		} else {
			// No range details are attached on this path, only the KPI-level execution
			// information.
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in CT",
					"Total_No._of_Reject_Request_in_CT");
			KpiAccessException kae = new KpiAccessException(
					"KPI range value was null");
			// If this handler returns instead of throwing, ret stays null and the method returns
			// null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// With a null boundary, the exit trace shows "Exit:null".
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Returns the start value of the warning range, with the same refresh, lookup and failure
	 * steps as the acceptable getter.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_CT_KR_Warning_1672_KS_StartValue_836()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_CT_KR_Warning_1672_KS_StartValue_836()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Shares the flag with the other getters, so if any of them has already refreshed, this
		// call skips the refresh.
		if (K_Total_No_Of_Reject_Request_In_CTKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_CT();
			K_Total_No_Of_Reject_Request_In_CTKpiBeanNeedsRefresh = false;
		}

		// Get the range bean from the KPI bean.
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_CTKpiBean
				.getKpiRangeBeans();

		if (kpiRangeBeans != null) {
			Iterator iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator
						.next();
				// For a list holding the acceptable range followed by the warning range, the scan
				// skips the first and stops at the second.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Total_No._of_Reject_Request_in_CT/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in CT",
					"Total_No._of_Reject_Request_in_CT");
			final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException kae = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), kae, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}

		// Get the range value from the range bean.
		XsDecimal ret = null;
		BigDecimal value = null;
		// Start boundary, where the acceptable getter reads the end.
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		} else {
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in CT",
					"Total_No._of_Reject_Request_in_CT");
			KpiAccessException kae = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Returns the end value of the warning range; it finds the same range bean as the start getter
	 * above and differs only in reading the end value.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_CT_KR_Warning_1672_ES_EndValue_836()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_CT_KR_Warning_1672_ES_EndValue_836()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_No_Of_Reject_Request_In_CTKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_CT();
			K_Total_No_Of_Reject_Request_In_CTKpiBeanNeedsRefresh = false;
		}

		// Get the range bean from the KPI bean.
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_CTKpiBean
				.getKpiRangeBeans();

		if (kpiRangeBeans != null) {
			Iterator iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator
						.next();
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Total_No._of_Reject_Request_in_CT/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in CT",
					"Total_No._of_Reject_Request_in_CT");
			final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException kae = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), kae, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}

		// Get the range value from the range bean.
		XsDecimal ret = null;
		BigDecimal value = null;
		// For a warning range spanning 100 to 200, this returns 200 and the start getter returns
		// 100.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		} else {
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in CT",
					"Total_No._of_Reject_Request_in_CT");
			KpiAccessException kae = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Returns the start value of the attention range, following the same steps as the other range
	 * getters.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_CT_KR_Attention_1674_KS_StartValue_837()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_CT_KR_Attention_1674_KS_StartValue_837()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_No_Of_Reject_Request_In_CTKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_CT();
			K_Total_No_Of_Reject_Request_In_CTKpiBeanNeedsRefresh = false;
		}

		// Get the range bean from the KPI bean.
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_CTKpiBean
				.getKpiRangeBeans();

		if (kpiRangeBeans != null) {
			Iterator iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator
						.next();
				// Matches the attention path, so warning and acceptable entries earlier in the
				// list are passed over.
				if (currentKpiRangeBean.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Total_No._of_Reject_Request_in_CT/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in CT",
					"Total_No._of_Reject_Request_in_CT");
			final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");
			KpiAccessException kae = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), kae, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}

		// Get the range value from the range bean.
		XsDecimal ret = null;
		BigDecimal value = null;
		// Start boundary of the attention range.
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		} else {
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in CT",
					"Total_No._of_Reject_Request_in_CT");
			KpiAccessException kae = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Returns the end value of the attention range, with the same lookup as the attention start
	 * getter.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_CT_KR_Attention_1674_ES_EndValue_837()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_CT_KR_Attention_1674_ES_EndValue_837()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_No_Of_Reject_Request_In_CTKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_CT();
			K_Total_No_Of_Reject_Request_In_CTKpiBeanNeedsRefresh = false;
		}

		// Get the range bean from the KPI bean.
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_CTKpiBean
				.getKpiRangeBeans();

		if (kpiRangeBeans != null) {
			Iterator iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator
						.next();
				if (currentKpiRangeBean.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Total_No._of_Reject_Request_in_CT/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in CT",
					"Total_No._of_Reject_Request_in_CT");
			final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");
			KpiAccessException kae = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), kae, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}

		// Get the range value from the range bean.
		XsDecimal ret = null;
		BigDecimal value = null;
		// End boundary of the attention range.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		} else {
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in CT",
					"Total_No._of_Reject_Request_in_CT");
			KpiAccessException kae = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					kae, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Reloads the second KPI bean; unlike the range getters it keeps no refresh flag, so every
	 * call goes back to kpiAccess.
	 */
	public void refreshK_Total_No_Of_Reject_Request_In_DE()
			throws OMRuntimeException {
		final String METHOD = "refreshK_Total_No_Of_Reject_Request_In_DE() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Retrieve the KPI Bean Fresh Value
		try {
			// The current bean, null on the first call, is handed in, and whatever comes back
			// replaces the field before it is checked.
			K_Total_No_Of_Reject_Request_In_DEKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_DEKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae) {
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in DE",
					"Total_No._of_Reject_Request_in_DE");
			// The failure is reported with this KPI's own display name and id before the stop is
			// thrown.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), kae, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			// Wraps the caught exception, so the original access failure stays available as the
			// cause.
			throw new StopFurtherExecutionException(kae);
		}

		// A refresh that returns null without throwing still counts as a failure; the field is
		// left null when the exception is thrown.
		if (K_Total_No_Of_Reject_Request_In_DEKpiBean == null) {
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in DE",
					"Total_No._of_Reject_Request_in_DE");
			KpiAccessException kae = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), kae, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}

		// Reached only when the refresh returned a non-null bean.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							METHOD,
							"Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_DE");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

}
