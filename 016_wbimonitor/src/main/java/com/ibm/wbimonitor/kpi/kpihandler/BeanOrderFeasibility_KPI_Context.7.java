package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_KPI_Context;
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

/**
 * Exposes the target and range boundaries of the Combined Resource Availability KPI as XsDecimal,
 * loading the KPI bean lazily and reusing it across getters.
 */
public class BeanOrderFeasibility_KPI_Context extends
		BaseBeanOrderFeasibility_KPI_Context implements
		OrderFeasibility_KPI_Context {

	/**
	 * Taken from the runtime class, so a subclass logs its FINER value traces under its own name.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Passed as the source-class argument of entry and exit traces, while value traces use
	 * CLASSNAME, so the two kinds of line carry different source names.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_KPI_Context:";
	/**
	 * Static, so all instances share one logger. Messages are resolved against the runtime message
	 * bundle named here.
	 */
	private static java.util.logging.Logger logger = java.util.logging.Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Stays null until the first refresh. Every getter checks the flag before touching it, and the
	 * flag starts true so the first read always loads it.
	 */
	private KpiBean K_Combined_Resource_AvailabilityKpiBean = null;
	/**
	 * Shared by every getter in this class: once any one of them refreshes, the others reuse the
	 * same bean until the flag is set true again.
	 */
	private Boolean K_Combined_Resource_AvailabilityKpiBeanNeedsRefresh = Boolean
			.valueOf(true);

	/**
	 * Returns the KPI target, refreshing the bean first if flagged. Returns null when the target
	 * is unset and the handler does not throw.
	 */
	public XsDecimal getK_Combined_Resource_Availability_Target_12()
			throws OMRuntimeException {
		String METHOD = "getK_Combined_Resource_Availability_Target_12()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Combined_Resource_Availability_Target_12()", "Entry");
		}

		// Refresh the KPI bean before reading it when it is flagged as stale.
		if (K_Combined_Resource_AvailabilityKpiBeanNeedsRefresh.booleanValue()) {
			refreshK_Combined_Resource_Availability();
			// The flag is cleared only after the refresh returns, so a refresh that throws leaves
			// it true and the next getter retries.
			K_Combined_Resource_AvailabilityKpiBeanNeedsRefresh = Boolean
					.valueOf(false);
		}

		// Value to return; stays null if the KPI bean holds no value.
		XsDecimal ret = null;

		// Value retrieved from KPI Bean has type BigDecimal
		BigDecimal value = null;

		// The bean is dereferenced without a null check, so the refresh above must leave it set. A
		// null bean fails here with a NullPointerException.
		value = K_Combined_Resource_AvailabilityKpiBean.getTarget();

		// If the value has been set, use it
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								"getK_Combined_Resource_Availability_Target_12()",
								"KPI Value received from KPI Bean="
										+ value);
			}

			// Use this value directly
			ret = new XsDecimal(value);

		} else {
			// Missing value: report it to the exception handler
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Combined Resource Availability",
					"Combined_Resource_Availability");
			KpiAccessException e = new KpiAccessException(
					"KPI target value was null");
			// A null target is only reported; nothing is thrown here, so if the handler returns
			// normally this getter returns null and the caller must cope with it.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Combined_Resource_Availability_Target_12()", "Exit:"
							+ ret);
		}
		// Only reached with a value or after a handler that returned; the bean-missing path never
		// gets here.
		return ret;
	}

	/**
	 * Returns the start of the Low_Range range. Throws StopFurtherExecutionException if the range
	 * is absent, and returns null if its start is unset and the handler does not throw.
	 */
	public XsDecimal getK_Combined_Resource_Availability_KR_Low_Range_62_KS_StartValue_31()
			throws OMRuntimeException {
		String METHOD = "getK_Combined_Resource_Availability_KR_Low_Range_62_KS_StartValue_31()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger
					.logp(
							WsLevel.FINEST,
							LOGGER_NAME,
							"getK_Combined_Resource_Availability_KR_Low_Range_62_KS_StartValue_31()",
							"Entry");
		}

		// Refresh the KPI bean before reading it when it is flagged as stale.
		if (K_Combined_Resource_AvailabilityKpiBeanNeedsRefresh.booleanValue()) {
			refreshK_Combined_Resource_Availability();
			K_Combined_Resource_AvailabilityKpiBeanNeedsRefresh = Boolean
					.valueOf(false);
		}

		// Retrieve KpiRangeBean for this KR
		List<KpiRangeBean> kpiRangeBeans = K_Combined_Resource_AvailabilityKpiBean
				.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Ranges are matched by exact, case-sensitive id, and the first match wins if the
				// list holds duplicates. A null or empty list, or no match, leads to the failure
				// branch below.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/OrderFeasibilityProcessMM/Combined_Resource_Availability/Low_Range")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			// No range bean found: report the failure and stop further
			// execution.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Combined Resource Availability",
					"Combined_Resource_Availability");
			// Nests the range details under the KPI details, so the handler can report both the
			// KPI and the range that failed.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "Low Range", "Low_Range");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);

			// The range is reported to the handler before this throw, so the failure is recorded
			// even though the caller only sees StopFurtherExecutionException. A missing range
			// always ends execution, unlike a null value inside a found range.
			throw new StopFurtherExecutionException(e);
		}

		// Value to return; stays null if the range bean holds no value.
		XsDecimal ret = null;

		// Value retrieved from KPI Bean has type BigDecimal
		BigDecimal value = null;

		// Either boundary of a range may be unset independently, so each one is checked on its
		// own.
		value = kpiRangeBean.getStartValue();

		// If the value has been set, use it
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								"getK_Combined_Resource_Availability_KR_Low_Range_62_KS_StartValue_31()",
								"KPI Value received from KPI Bean="
										+ value);
			}

			// Use this value directly
			ret = new XsDecimal(value);

		} else {
			// Missing value: report it to the exception handler
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Combined Resource Availability",
					"Combined_Resource_Availability");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// A found range with no start value is reported but not fatal; if the handler returns,
			// null is returned.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger
					.logp(
							WsLevel.FINEST,
							LOGGER_NAME,
							"getK_Combined_Resource_Availability_KR_Low_Range_62_KS_StartValue_31()",
							"Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Returns the end of the Low_Range range. It repeats the same linear search as the start
	 * getter, so each boundary read scans the range list again.
	 */
	public XsDecimal getK_Combined_Resource_Availability_KR_Low_Range_62_ES_EndValue_31()
			throws OMRuntimeException {
		String METHOD = "getK_Combined_Resource_Availability_KR_Low_Range_62_ES_EndValue_31()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger
					.logp(
							WsLevel.FINEST,
							LOGGER_NAME,
							"getK_Combined_Resource_Availability_KR_Low_Range_62_ES_EndValue_31()",
							"Entry");
		}

		// Refresh the KPI bean before reading it when it is flagged as stale.
		if (K_Combined_Resource_AvailabilityKpiBeanNeedsRefresh.booleanValue()) {
			refreshK_Combined_Resource_Availability();
			K_Combined_Resource_AvailabilityKpiBeanNeedsRefresh = Boolean
					.valueOf(false);
		}

		// Retrieve KpiRangeBean for this KR
		List<KpiRangeBean> kpiRangeBeans = K_Combined_Resource_AvailabilityKpiBean
				.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/OrderFeasibilityProcessMM/Combined_Resource_Availability/Low_Range")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			// No range bean found: report the failure and stop further
			// execution.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Combined Resource Availability",
					"Combined_Resource_Availability");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "Low Range", "Low_Range");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		// Value to return; stays null if the range bean holds no value.
		XsDecimal ret = null;

		// Value retrieved from KPI Bean has type BigDecimal
		BigDecimal value = null;

		// Same range bean as the start getter; only the boundary read differs, and the null
		// handling matches.
		value = kpiRangeBean.getEndValue();

		// If the value has been set, use it
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								"getK_Combined_Resource_Availability_KR_Low_Range_62_ES_EndValue_31()",
								"KPI Value received from KPI Bean="
										+ value);
			}

			// Use this value directly
			ret = new XsDecimal(value);

		} else {
			// Missing value: report it to the exception handler
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Combined Resource Availability",
					"Combined_Resource_Availability");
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
							"getK_Combined_Resource_Availability_KR_Low_Range_62_ES_EndValue_31()",
							"Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Returns the start of the Warning range, with the same missing-range and null-value rules as
	 * the Low_Range getters.
	 */
	public XsDecimal getK_Combined_Resource_Availability_KR_Warning_64_KS_StartValue_32()
			throws OMRuntimeException {
		String METHOD = "getK_Combined_Resource_Availability_KR_Warning_64_KS_StartValue_32()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger
					.logp(
							WsLevel.FINEST,
							LOGGER_NAME,
							"getK_Combined_Resource_Availability_KR_Warning_64_KS_StartValue_32()",
							"Entry");
		}

		// Refresh the KPI bean before reading it when it is flagged as stale.
		if (K_Combined_Resource_AvailabilityKpiBeanNeedsRefresh.booleanValue()) {
			refreshK_Combined_Resource_Availability();
			K_Combined_Resource_AvailabilityKpiBeanNeedsRefresh = Boolean
					.valueOf(false);
		}

		// Retrieve KpiRangeBean for this KR
		List<KpiRangeBean> kpiRangeBeans = K_Combined_Resource_AvailabilityKpiBean
				.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/OrderFeasibilityProcessMM/Combined_Resource_Availability/Warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			// No range bean found: report the failure and stop further
			// execution.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Combined Resource Availability",
					"Combined_Resource_Availability");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "Warning", "Warning");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		// Value to return; stays null if the range bean holds no value.
		XsDecimal ret = null;

		// Value retrieved from KPI Bean has type BigDecimal
		BigDecimal value = null;

		value = kpiRangeBean.getStartValue();

		// If the value has been set, use it
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								"getK_Combined_Resource_Availability_KR_Warning_64_KS_StartValue_32()",
								"KPI Value received from KPI Bean="
										+ value);
			}

			// Use this value directly
			ret = new XsDecimal(value);

		} else {
			// Missing value: report it to the exception handler
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Combined Resource Availability",
					"Combined_Resource_Availability");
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
							"getK_Combined_Resource_Availability_KR_Warning_64_KS_StartValue_32()",
							"Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Returns the end of the Warning range. A missing range stops execution, and a null end is
	 * only reported.
	 */
	public XsDecimal getK_Combined_Resource_Availability_KR_Warning_64_ES_EndValue_32()
			throws OMRuntimeException {
		String METHOD = "getK_Combined_Resource_Availability_KR_Warning_64_ES_EndValue_32()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger
					.logp(
							WsLevel.FINEST,
							LOGGER_NAME,
							"getK_Combined_Resource_Availability_KR_Warning_64_ES_EndValue_32()",
							"Entry");
		}

		// Refresh the KPI bean before reading it when it is flagged as stale.
		if (K_Combined_Resource_AvailabilityKpiBeanNeedsRefresh.booleanValue()) {
			refreshK_Combined_Resource_Availability();
			K_Combined_Resource_AvailabilityKpiBeanNeedsRefresh = Boolean
					.valueOf(false);
		}

		// Retrieve KpiRangeBean for this KR
		List<KpiRangeBean> kpiRangeBeans = K_Combined_Resource_AvailabilityKpiBean
				.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/OrderFeasibilityProcessMM/Combined_Resource_Availability/Warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			// No range bean found: report the failure and stop further
			// execution.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Combined Resource Availability",
					"Combined_Resource_Availability");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "Warning", "Warning");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		// Value to return; stays null if the range bean holds no value.
		XsDecimal ret = null;

		// Value retrieved from KPI Bean has type BigDecimal
		BigDecimal value = null;

		value = kpiRangeBean.getEndValue();

		// If the value has been set, use it
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								"getK_Combined_Resource_Availability_KR_Warning_64_ES_EndValue_32()",
								"KPI Value received from KPI Bean="
										+ value);
			}

			// Use this value directly
			ret = new XsDecimal(value);

		} else {
			// Missing value: report it to the exception handler
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Combined Resource Availability",
					"Combined_Resource_Availability");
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
							"getK_Combined_Resource_Availability_KR_Warning_64_ES_EndValue_32()",
							"Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Returns the start of the Normal_Range range. Only the start is exposed here for this range.
	 */
	public XsDecimal getK_Combined_Resource_Availability_KR_Normal_Range_66_KS_StartValue_33()
			throws OMRuntimeException {
		String METHOD = "getK_Combined_Resource_Availability_KR_Normal_Range_66_KS_StartValue_33()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger
					.logp(
							WsLevel.FINEST,
							LOGGER_NAME,
							"getK_Combined_Resource_Availability_KR_Normal_Range_66_KS_StartValue_33()",
							"Entry");
		}

		// Refresh the KPI bean before reading it when it is flagged as stale.
		if (K_Combined_Resource_AvailabilityKpiBeanNeedsRefresh.booleanValue()) {
			refreshK_Combined_Resource_Availability();
			K_Combined_Resource_AvailabilityKpiBeanNeedsRefresh = Boolean
					.valueOf(false);
		}

		// Retrieve KpiRangeBean for this KR
		List<KpiRangeBean> kpiRangeBeans = K_Combined_Resource_AvailabilityKpiBean
				.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;

		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The id must match the full model path exactly. Matching only the last path
				// segment would not find this range.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/OrderFeasibilityProcessMM/Combined_Resource_Availability/Normal_Range")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			// No range bean found: report the failure and stop further
			// execution.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Combined Resource Availability",
					"Combined_Resource_Availability");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "Normal Range", "Normal_Range");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		// Value to return; stays null if the range bean holds no value.
		XsDecimal ret = null;

		// Value retrieved from KPI Bean has type BigDecimal
		BigDecimal value = null;

		value = kpiRangeBean.getStartValue();

		// If the value has been set, use it
		if (value != null) {

			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								"getK_Combined_Resource_Availability_KR_Normal_Range_66_KS_StartValue_33()",
								"KPI Value received from KPI Bean="
										+ value);
			}

			// Use this value directly
			ret = new XsDecimal(value);

		} else {
			// Missing value: report it to the exception handler
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Combined Resource Availability",
					"Combined_Resource_Availability");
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
							"getK_Combined_Resource_Availability_KR_Normal_Range_66_KS_StartValue_33()",
							"Exit:" + ret);
		}
		return ret;
	}
}
