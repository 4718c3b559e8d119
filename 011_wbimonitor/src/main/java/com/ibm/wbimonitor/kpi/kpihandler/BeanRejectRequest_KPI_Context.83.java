/*
 * Exposes one KPI's current value, its target and the start and end bounds of its "attention" and
 * "warning" ranges as XsDecimal values, all read from a single KpiBean fetched through kpiAccess.
 * The bean is loaded lazily and shared: each getter checks one refresh flag, runs the refresh
 * method on first use and then clears the flag. Range getters scan the bean's range list for a
 * fixed range id and read the start or end of the match. A failed fetch, a null bean or a missing
 * range is passed to MCExceptionHandler and then ends execution with
 * StopFurtherExecutionException. A null value or bound is passed to the handler, and if the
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
 * Each public getter returns a fresh XsDecimal built from the bean's BigDecimal, so callers never
 * hold the bean itself; the base class supplies getConfig(), getCurrentEvent() and the context
 * execution information used in every error report.
 */
public class BeanRejectRequest_KPI_Context extends
		BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {
	/**
	 * Holds the runtime class name, so a subclass instance logs under the subclass name; only the
	 * FINER detail messages use it as the source class.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source-class label for the Entry and Exit trace messages, kept apart from CLASSNAME because
	 * it is a fixed string rather than the runtime class name.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Shared by all instances and bound to the runtimeMessages resource bundle, which the handler
	 * calls receive along with LOGGER_NAME.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Must be non-null before the first refresh, since the refresh dereferences it directly and
	 * would otherwise throw NullPointerException.
	 */
	protected KpiAccess kpiAccess = null;

	/*************************************************************************************************
	 * Variables for KPI Bean for KPI Attribute
	 * /HealthcarePayer/Reject_request_ratio_in_MN
	 *************************************************************************************************/
	private KpiBean K_Reject_Request_Ratio_In_MNKpiBean = null;
	/**
	 * Starts true so the first getter triggers a fetch; no code here sets it back to true, so
	 * after one successful refresh every later getter on this object reads the same bean.
	 */
	private Boolean K_Reject_Request_Ratio_In_MNKpiBeanNeedsRefresh = true;

	/**
	 * This method refreshes the KPI Bean for KPI Attribute
	 * /HealthcarePayer/Reject_request_ratio_in_MN.
	 * 
	 * @exception OMRuntimeException
	 */
	public void refreshK_Reject_Request_Ratio_In_MN() throws OMRuntimeException {
		final String METHOD = "refreshK_Reject_Request_Ratio_In_MN() ";
		// Each trace call is guarded so the message strings are built only when that level is
		// enabled.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// The current bean is passed in and the returned bean replaces it; on the first refresh
		// the bean passed in is still null.
		try {
			K_Reject_Request_Ratio_In_MNKpiBean = this.kpiAccess
					.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_MNKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae) {
			// The KPI execution details are built only on failure and identify this KPI to the
			// handler.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this
							.getKPIContextDefinitionExecutionInformation(),
					"Minnesota Rejected Requests",
					"Reject_request_ratio_in_MN");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), kae, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after the handler returns, so the getter that called the refresh never sets
			// its flag to false and the next getter tries the fetch again.
			throw new StopFurtherExecutionException(kae);
		}

		// The access layer can return null without throwing; this is treated as the same kind of
		// failure as an access exception and ends execution the same way.
		if (K_Reject_Request_Ratio_In_MNKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this
							.getKPIContextDefinitionExecutionInformation(),
					"Minnesota Rejected Requests",
					"Reject_request_ratio_in_MN");
			KpiAccessException kae = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), kae, execInfo,
					null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}

		// Reached only with a non-null bean, so every getter below can dereference the bean
		// without its own null check.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							METHOD,
							"Refreshed KPI Bean="
									+ "/HealthcarePayer/Reject_request_ratio_in_MN");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

	}

	/**
	 * This method gets the KPI value .
	 * 
	 * @return XsDecimal
	 * @exception OMRuntimeException
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_MN()
			throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_MN()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// The refresh runs before the flag is cleared, so a refresh that throws leaves the flag
		// true; for example, after getK_Reject_Request_Ratio_In_MN() succeeds, a later target call
		// skips the fetch and reads the same bean.
		if (K_Reject_Request_Ratio_In_MNKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_MN();
			K_Reject_Request_Ratio_In_MNKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Safe to dereference here because the refresh either produced a non-null bean or threw.
		value = K_Reject_Request_Ratio_In_MNKpiBean.getKpiValue();

		// A null value is not thrown here; it is reported through the value-null handler, and if
		// that handler returns, ret stays null.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			// On success the BigDecimal is wrapped unchanged in a new XsDecimal.
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this
							.getKPIContextDefinitionExecutionInformation(),
					"Minnesota Rejected Requests",
					"Reject_request_ratio_in_MN");
			KpiAccessException kae = new KpiAccessException(
					"KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(), kae, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Returns null only when the bean's value was null and the handler returned; the Exit
		// trace then reads "Exit:null".
		return ret;
	}

	/**
	 * This method gets the KPI target.
	 * 
	 * @return XsDecimal
	 * @exception OMRuntimeException
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_MN_Target_259()
			throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_MN_Target_259()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Same lazy-refresh step as the value getter; whichever getter runs first performs the
		// single fetch.
		if (K_Reject_Request_Ratio_In_MNKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_MN();
			K_Reject_Request_Ratio_In_MNKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// Reads the bean's target instead of its value; apart from that, and the target-specific
		// handler below, this method follows the value getter step for step.
		value = K_Reject_Request_Ratio_In_MNKpiBean.getTarget();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this
							.getKPIContextDefinitionExecutionInformation(),
					"Minnesota Rejected Requests",
					"Reject_request_ratio_in_MN");
			KpiAccessException kae = new KpiAccessException(
					"KPI target value was null");
			// A null target goes to a separate handler from a null value, so the two cases can be
			// handled differently; if it returns, null is returned.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(
					getConfig(), kae, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * This method gets the start value of the KPI range "attention".
	 * 
	 * @return XsDecimal
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_MN_KR_Attention_1538_KS_StartValue_769()
			throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_MN_KR_Attention_1538_KS_StartValue_769()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Range getters share the same bean and flag as the value and target getters, so the
		// ranges come from the same fetch.
		if (K_Reject_Request_Ratio_In_MNKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_MN();
			K_Reject_Request_Ratio_In_MNKpiBeanNeedsRefresh = false;
		}

		// The range list comes from the already refreshed bean; no separate fetch is made for
		// ranges.
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_MNKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null list is not an error by itself here; it leaves kpiRangeBean null, which the check
		// below reports as a missing range.
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			KpiRangeBean currentKpiRangeBean = null;
			// Linear scan over the ranges in list order; an empty list ends the loop at once with
			// no match.
			while (iter.hasNext()) {
				currentKpiRangeBean = iter.next();
				// Matches on the full range id path, not on the short name "attention" used in the
				// error details below.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Reject_request_ratio_in_MN/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					// Stops at the first match, so if two ranges share this id the earlier one in
					// the list wins.
					break;
				}
			}
		}

		// Covers both a null range list and a list with no matching id; either case is reported
		// and then ends execution.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this
							.getKPIContextDefinitionExecutionInformation(),
					"Minnesota Rejected Requests",
					"Reject_request_ratio_in_MN");
			// Wraps the KPI details with the range identity so the handler's report names both the
			// KPI and the range.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");
			KpiAccessException kae = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), kae, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			// Unlike a null bound below, a missing range always stops execution here once the
			// handler returns.
			throw new StopFurtherExecutionException(kae);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// The start bound may be null even when the range exists; that case goes to the
		// range-value handler rather than stopping execution.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this
							.getKPIContextDefinitionExecutionInformation(),
					"Minnesota Rejected Requests",
					"Reject_request_ratio_in_MN");
			KpiAccessException kae = new KpiAccessException(
					"KPI range value was null");
			// If this handler returns, the method returns null instead of a start value.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), kae, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		// Non-null only when the matching range had a start value.
		return ret;
	}

	/**
	 * This method gets the end value of the KPI range "attention".
	 * 
	 * @return XsDecimal
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_MN_KR_Attention_1538_ES_EndValue_769()
			throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_MN_KR_Attention_1538_ES_EndValue_769()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Lazy-refresh step shared with the other getters; the "attention" lookup below is
		// repeated in full rather than shared with the start-value getter.
		if (K_Reject_Request_Ratio_In_MNKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_MN();
			K_Reject_Request_Ratio_In_MNKpiBeanNeedsRefresh = false;
		}

		// Same lookup as the "attention" start getter: a null list or no match ends execution, and
		// the first matching id wins.
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_MNKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			KpiRangeBean currentKpiRangeBean = null;
			while (iter.hasNext()) {
				currentKpiRangeBean = iter.next();
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Reject_request_ratio_in_MN/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Reported with the same "attention" range details as the start getter, so the report
		// shows which range is missing but not whether the start or end bound was requested.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this
							.getKPIContextDefinitionExecutionInformation(),
					"Minnesota Rejected Requests",
					"Reject_request_ratio_in_MN");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");
			KpiAccessException kae = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), kae, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the end bound of the matched range; a null end bound follows the same path as a
		// null start bound.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this
							.getKPIContextDefinitionExecutionInformation(),
					"Minnesota Rejected Requests",
					"Reject_request_ratio_in_MN");
			KpiAccessException kae = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), kae, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

	/**
	 * This method gets the start value of the KPI range "warning".
	 * 
	 * @return XsDecimal
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_MN_KR_Warning_1540_KS_StartValue_770()
			throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_MN_KR_Warning_1540_KS_StartValue_770()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// From here the two getters repeat the "attention" logic for the "warning" range.
		if (K_Reject_Request_Ratio_In_MNKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_MN();
			K_Reject_Request_Ratio_In_MNKpiBeanNeedsRefresh = false;
		}

		// Example: with ranges [attention, warning] the first entry's id ends in /attention and
		// does not match; the second matches and the loop stops.
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_MNKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			KpiRangeBean currentKpiRangeBean = null;
			while (iter.hasNext()) {
				currentKpiRangeBean = iter.next();
				// Only this id string and the range names in the error details differ from the
				// "attention" getters.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Reject_request_ratio_in_MN/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// A missing "warning" range stops execution even if the "attention" range exists.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this
							.getKPIContextDefinitionExecutionInformation(),
					"Minnesota Rejected Requests",
					"Reject_request_ratio_in_MN");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException kae = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), kae, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// A null start bound is reported and returns null; it does not stop execution.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this
							.getKPIContextDefinitionExecutionInformation(),
					"Minnesota Rejected Requests",
					"Reject_request_ratio_in_MN");
			KpiAccessException kae = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), kae, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

	/**
	 * This method gets the end value of the KPI range "warning".
	 * 
	 * @return XsDecimal
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_MN_KR_Warning_1540_ES_EndValue_770()
			throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_MN_KR_Warning_1540_ES_EndValue_770()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Whichever getter runs first performs the single fetch; this one uses the cached bean if
		// any earlier getter already ran.
		if (K_Reject_Request_Ratio_In_MNKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_MN();
			K_Reject_Request_Ratio_In_MNKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_MNKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			KpiRangeBean currentKpiRangeBean = null;
			while (iter.hasNext()) {
				currentKpiRangeBean = iter.next();
				// Same "warning" id as the start getter, so both bounds come from the same range
				// object.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Reject_request_ratio_in_MN/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this
							.getKPIContextDefinitionExecutionInformation(),
					"Minnesota Rejected Requests",
					"Reject_request_ratio_in_MN");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException kae = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), kae, execInfo, null,
					this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the end bound of the "warning" range; null goes to the range-value handler below.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this
							.getKPIContextDefinitionExecutionInformation(),
					"Minnesota Rejected Requests",
					"Reject_request_ratio_in_MN");
			KpiAccessException kae = new KpiAccessException(
					"KPI range value was null");
			// Same handler as a null start bound; if it returns, the method returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), kae, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		// Non-null only when the "warning" range was found and its end bound was set.
		return ret;
	}

}
