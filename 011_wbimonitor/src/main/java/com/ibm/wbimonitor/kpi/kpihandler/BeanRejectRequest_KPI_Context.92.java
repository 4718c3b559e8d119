/*
 * Serves decimal KPI figures for two KPIs, one per bean field, by loading each bean lazily and
 * reading one number from it per getter. Every getter first checks that bean's refresh flag and
 * refreshes on the first call only. It then reads the bean's value or target directly, or the
 * start or end of one range found by its fixed range id. A missing bean or range is passed to
 * MCExceptionHandler and ends the run with StopFurtherExecutionException. A null number is passed
 * to the handler, and the getter returns null if the handler returns; kpiAccess must be assigned
 * before the first getter runs.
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
 * Any getter may be called first, because each one does its own refresh check against the shared
 * bean and flag of its KPI.
 */
public class BeanRejectRequest_KPI_Context extends
		BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {

	/**
	 * Taken from the runtime class, so a subclass logs under its own name; it is used as the
	 * source class only for the FINER value messages, while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Fixed source label for entry and exit traces and for every MCExceptionHandler call in this
	 * class; unlike CLASSNAME it does not change in a subclass.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";

	/**
	 * One logger shared by all instances and tied to the named message resource bundle; every
	 * level check and every handler call below uses it.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Source of fresh KPI beans; it starts null and the VA refresh calls it directly, so it must
	 * be set before any getter triggers that refresh.
	 */
	protected KpiAccess kpiAccess = null;

	/** KPI bean for "Total No. of Reject Request in VT". */
	private KpiBean K_Total_No_Of_Reject_Request_In_VTKpiBean = null;

	/**
	 * Starts true so the first VT getter loads the bean; it is cleared only after the refresh
	 * returns, so a refresh that throws leaves it true and the next call tries again.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_VTKpiBeanNeedsRefresh = true;

	/** KPI bean for "Total No. of Reject Request in VA". */
	private KpiBean K_Total_No_Of_Reject_Request_In_VAKpiBean = null;

	/**
	 * Same rule as the VT flag, for the VA bean and its four getters.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_VAKpiBeanNeedsRefresh = true;

	/**
	 * Returns the end of the VT warning range as an XsDecimal, or null if that bound is null and
	 * the handler lets the call return.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_VT_KR_Warning_1576_ES_EndValue_788()
			throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_VT_KR_Warning_1576_ES_EndValue_788()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,
					LOGGER_NAME,
					"getK_Total_No_Of_Reject_Request_In_VT_KR_Warning_1576_ES_EndValue_788()",
					"Entry");
		}

		// Loads the bean once per instance; later calls reuse it without another refresh until
		// something sets the flag again.
		if (K_Total_No_Of_Reject_Request_In_VTKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_VT();
			K_Total_No_Of_Reject_Request_In_VTKpiBeanNeedsRefresh = false;
		}

		// Range list of the bean left by the refresh; a null list is handled like a list that
		// lacks the wanted range.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_VTKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		if (null != kpiRangeBeans) {
			KpiRangeBean currentKpiRangeBean = null;
			// Linear scan by exact range id; if two ranges share the id, the first in list order
			// wins because of the break.
			Iterator iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Total_No._of_Reject_Request_in_VT/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Reached when the list is null, empty or lacks the id; the handler records the failure
		// with the KPI and range names, then the throw stops further execution so no result is
		// returned.
		if (null == kpiRangeBean) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in VT",
					"Total_No._of_Reject_Request_in_VT");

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
		
		// End value, so this getter yields the upper bound of the warning range.
		value = kpiRangeBean.getEndValue();

		if(value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						"getK_Total_No_Of_Reject_Request_In_VT_KR_Warning_1576_ES_EndValue_788()",
						"KPI Value received from KPI Bean=" + value);
			}
			// Wraps the bean's BigDecimal unchanged; for example an end value of 25 returns an
			// XsDecimal of 25.
			ret = new XsDecimal(value);
		} else {
			// A range with no end value is reported but not thrown here; unless the handler
			// throws, ret stays null and the exit trace prints Exit:null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in VT",
					"Total_No._of_Reject_Request_in_VT");

			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger
					.logp(
							WsLevel.FINEST,
							LOGGER_NAME,
							"getK_Total_No_Of_Reject_Request_In_VT_KR_Warning_1576_ES_EndValue_788()",
							"Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Start of the VT attention range, found by the same id that the matching end-value getter
	 * uses, so both bounds come from one range bean.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_VT_KR_Attention_1578_KS_StartValue_789()
			throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_VT_KR_Attention_1578_KS_StartValue_789()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Reject_Request_In_VT_KR_Attention_1578_KS_StartValue_789()",
					"Entry");
		}

		// Shares the VT flag with the other VT getters; whichever runs first does the refresh.
		if (K_Total_No_Of_Reject_Request_In_VTKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_VT();
			K_Total_No_Of_Reject_Request_In_VTKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_VTKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		if (null != kpiRangeBeans) {
			KpiRangeBean currentKpiRangeBean = null;
			Iterator iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Total_No._of_Reject_Request_in_VT/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Same failure path as the warning getter, but the range info names attention so the
		// handler reports the right range.
		if (null == kpiRangeBean) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in VT",
					"Total_No._of_Reject_Request_in_VT");

			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");

			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;

		BigDecimal value = null;
		
		// Start value: for an attention range from 10 to 20 this returns 10, while the next getter
		// returns 20.
		value = kpiRangeBean.getStartValue();

		if(value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						"getK_Total_No_Of_Reject_Request_In_VT_KR_Attention_1578_KS_StartValue_789()",
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in VT",
					"Total_No._of_Reject_Request_in_VT");

			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger
					.logp(
							WsLevel.FINEST,
							LOGGER_NAME,
							"getK_Total_No_Of_Reject_Request_In_VT_KR_Attention_1578_KS_StartValue_789()",
							"Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Upper bound of the same attention range whose lower bound the previous getter returns; only
	 * the read of getEndValue differs.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_VT_KR_Attention_1578_ES_EndValue_789()
			throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_VT_KR_Attention_1578_ES_EndValue_789()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Reject_Request_In_VT_KR_Attention_1578_ES_EndValue_789()",
					"Entry");
		}

		if (K_Total_No_Of_Reject_Request_In_VTKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_VT();
			K_Total_No_Of_Reject_Request_In_VTKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_VTKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		if (null != kpiRangeBeans) {
			KpiRangeBean currentKpiRangeBean = null;
			Iterator iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Total_No._of_Reject_Request_in_VT/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (null == kpiRangeBean) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in VT",
					"Total_No._of_Reject_Request_in_VT");

			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");

			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;

		BigDecimal value = null;
		
		// End value of the attention range; a null here goes to the range-value handler, not the
		// range-bean handler.
		value = kpiRangeBean.getEndValue();

		if(value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						"getK_Total_No_Of_Reject_Request_In_VT_KR_Attention_1578_ES_EndValue_789()",
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in VT",
					"Total_No._of_Reject_Request_in_VT");

			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger
					.logp(
							WsLevel.FINEST,
							LOGGER_NAME,
							"getK_Total_No_Of_Reject_Request_In_VT_KR_Attention_1578_ES_EndValue_789()",
							"Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Replaces the VA bean with the result of refreshKpiValueTargetRanges called on the current
	 * bean, which is null on the first call.
	 */
	public void refreshK_Total_No_Of_Reject_Request_In_VA()
			throws OMRuntimeException {
		String METHOD = "refreshK_Total_No_Of_Reject_Request_In_VA() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"refreshK_Total_No_Of_Reject_Request_In_VA() ", "Entry");
		}
		try {
			// The caught exception is the SPI type, different from the imported
			// KpiAccessException, which is why the catch names it in full.
			K_Total_No_Of_Reject_Request_In_VAKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_VAKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in VA",
					"Total_No._of_Reject_Request_in_VA");

			// Reports the failed refresh with the VA KPI names before the throw below ends
			// processing.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);

			// The throw skips the caller's flag assignment, so the flag stays true and a later
			// getter tries the refresh again.
			throw new StopFurtherExecutionException(e);
		}

		// A refresh may return null without throwing; this is handled like a failed refresh, so no
		// getter reads a null VA bean.
		if (null == K_Total_No_Of_Reject_Request_In_VAKpiBean) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in VA",
					"Total_No._of_Reject_Request_in_VA");

			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		// Logs the refreshed KPI's path at FINER only after both failure checks have passed.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"refreshK_Total_No_Of_Reject_Request_In_VA() ",
					"Refreshed KPI Bean="
							+ "/HealthcarePayer/Total_No._of_Reject_Request_in_VA");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"refreshK_Total_No_Of_Reject_Request_In_VA() ", "Exit");
		}
	}

	/**
	 * Current value of the VA KPI rather than a range bound; a null value goes to
	 * handleKpiValueNullThrowable and null is returned if that returns.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_VA()
			throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_VA()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Reject_Request_In_VA()", "Entry");
		}

		// Shared VA flag: whichever of the four VA getters runs first performs the refresh.
		if (K_Total_No_Of_Reject_Request_In_VAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_VA();
			K_Total_No_Of_Reject_Request_In_VAKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal value = null;
		
		// The bean is non-null here, because the refresh throws on a null result and the flag is
		// cleared only after a refresh that returns.
		value = K_Total_No_Of_Reject_Request_In_VAKpiBean.getKpiValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Total_No_Of_Reject_Request_In_VA()",
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in VA",
					"Total_No._of_Reject_Request_in_VA");

			KpiAccessException e = new KpiAccessException("KPI value was null");

			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger
					.logp(WsLevel.FINEST, LOGGER_NAME,
							"getK_Total_No_Of_Reject_Request_In_VA()", "Exit:"
									+ ret);
		}
		return ret;
	}

	/**
	 * Target of the VA KPI, read from the same bean as the current value.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_VA_Target_266()
			throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_VA_Target_266()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Reject_Request_In_VA_Target_266()",
					"Entry");
		}

		if (K_Total_No_Of_Reject_Request_In_VAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_VA();
			K_Total_No_Of_Reject_Request_In_VAKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal value = null;
		// getTarget can be null even when getKpiValue is not; each is checked on its own.
		value = K_Total_No_Of_Reject_Request_In_VAKpiBean.getTarget();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						"getK_Total_No_Of_Reject_Request_In_VA_Target_266()",
						"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in VA",
					"Total_No._of_Reject_Request_in_VA");

			KpiAccessException e = new KpiAccessException(
					"KPI target value was null");

			// Uses the target-specific handler so a missing target is reported apart from a
			// missing current value.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger
					.logp(
							WsLevel.FINEST,
							LOGGER_NAME,
							"getK_Total_No_Of_Reject_Request_In_VA_Target_266()",
							"Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Lower bound of the VA acceptable range; it follows the same scan and failure steps as the VT
	 * range getters.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_VA_KR_Acceptable_1580_KS_StartValue_790()
			throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_VA_KR_Acceptable_1580_KS_StartValue_790()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_No_Of_Reject_Request_In_VA_KR_Acceptable_1580_KS_StartValue_790()",
					"Entry");
		}

		if (K_Total_No_Of_Reject_Request_In_VAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_VA();
			K_Total_No_Of_Reject_Request_In_VAKpiBeanNeedsRefresh = false;
		}

		// Reads ranges from the VA bean, so this getter depends on refreshKpiValueTargetRanges
		// returning range data with the bean.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_VAKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;

		if (null != kpiRangeBeans) {
			KpiRangeBean currentKpiRangeBean = null;
			Iterator iterator = kpiRangeBeans.iterator();
			while (iterator.hasNext()) {
				currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Exact match on the acceptable id; a range with any other id, such as a warning
				// range on this KPI, is skipped.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Total_No._of_Reject_Request_in_VA/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (null == kpiRangeBean) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in VA",
					"Total_No._of_Reject_Request_in_VA");

			// Passes acceptable as both range strings so the handler can name which range was not
			// found.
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
		
		// Start value; with an acceptable range from 0 to 5 this returns 0.
		value = kpiRangeBean.getStartValue();

		if(value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
						WsLevel.FINER,
						CLASSNAME,
						"getK_Total_No_Of_Reject_Request_In_VA_KR_Acceptable_1580_KS_StartValue_790()",
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Reject Requests in VA",
					"Total_No._of_Reject_Request_in_VA");

			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");

			// As in the other range getters, the null start is reported and ret stays null if the
			// handler returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger
					.logp(
							WsLevel.FINEST,
							LOGGER_NAME,
							"getK_Total_No_Of_Reject_Request_In_VA_KR_Acceptable_1580_KS_StartValue_790()",
							"Exit:" + ret);
		}
		return ret;
	}

}
