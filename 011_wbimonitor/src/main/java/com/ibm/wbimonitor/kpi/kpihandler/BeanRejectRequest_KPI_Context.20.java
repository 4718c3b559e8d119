/*
 * Supplies KPI numbers to model logic as XsDecimal values. It reads them from two cached KpiBean
 * objects, one per KPI, each loaded through kpiAccess the first time any getter for that KPI runs.
 * Each getter follows the same path: refresh the bean if its flag is still set, then read the KPI
 * value, the target, or a start or end value from a named range. If the bean, the range or the
 * value is missing, the getter reports it through MCExceptionHandler. A missing bean or range also
 * stops execution with StopFurtherExecutionException; a null value does not throw here and the
 * getter returns null.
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
import java.util.List;
import java.util.logging.Logger;

/**
 * Keeps per-KPI bean state, so one instance serves one context and its cache lives as long as the
 * instance.
 */
public class BeanRejectRequest_KPI_Context extends
		BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {

	/**
	 * Used as the source-class name on the FINER value logs; the entry and exit logs use
	 * LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Static, so every instance shares one logger; messages are resolved against the
	 * runtimeMessages resource bundle.
	 */
	private static Logger logger = Logger
			.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Starts null and is dereferenced by the refresh method, so it must be assigned before any
	 * getter that triggers a refresh runs.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Null until its refresh method returns a bean; the range getter below reads it only after
	 * that refresh.
	 */
	private KpiBean K_Reject_Request_Ratio_In_RIKpiBean = null;
	/**
	 * Boxed Boolean set to true, so the first getter call always refreshes; it is cleared only
	 * after a refresh returns normally.
	 */
	private Boolean K_Reject_Request_Ratio_In_RIKpiBeanNeedsRefresh = true;
	private KpiBean K_Missing_Patient_Contract_RatioKpiBean = null;
	/**
	 * One flag covers all four Missing_patient_contract_ratio getters, so whichever runs first
	 * loads the bean and the others reuse it.
	 */
	private Boolean K_Missing_Patient_Contract_RatioKpiBeanNeedsRefresh = true;

	/**
	 * Gets the KPI value from KpiRangeBean for KPI Reject_request_ratio_in_RI
	 * and KPI Range Reject_request_ratio_in_RI/acceptable
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_RI_KR_Acceptable_1256_ES_EndValue_628()
			throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_RI_KR_Acceptable_1256_ES_EndValue_628()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// The flag is cleared only after the refresh returns; if it throws, the flag stays true
		// and the next call tries again.
		if (K_Reject_Request_Ratio_In_RIKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_RI();
			K_Reject_Request_Ratio_In_RIKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;

		// Get KpiRangeBean with the matching KpiRange ID
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_RIKpiBean
				.getKpiRangeBeans();
		// A null range list is handled the same way as a list with no matching ID, and both lead
		// to the error branch below.
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Exact string match on the full range ID; the first match wins, so a duplicate
				// later in the list is never read.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Reject_request_ratio_in_RI/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// No matching range: the handler is given range-level details, with the KPI info wrapped
		// together with the range ID and name, and then execution is stopped.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Rhode Island Rejected Requests",
					"Reject_request_ratio_in_RI");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// The throw is unconditional, so nothing after this block runs without a range bean.
			throw new StopFurtherExecutionException(e);
		}
		// Extract the value 
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the end of the range, not its start.
		value = kpiRangeBean.getEndValue();
		// A null end value is reported but not thrown here; ret stays null and is returned if the
		// handler returns.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								"getK_Reject_Request_Ratio_In_RI_KR_Acceptable_1256_ES_EndValue_628()",
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Rhode Island Rejected Requests",
					"Reject_request_ratio_in_RI");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// The null-value report passes only the KPI-level info, not a
			// KPIRangeExecutionInformation.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Returns either a new XsDecimal that wraps the bean's BigDecimal or null; the exit log
		// above records which one.
		return ret;
	}

	/**
	 * Public, so callers can force a reload, but it does not touch the NeedsRefresh flag; only the
	 * getters clear it.
	 */
	public void refreshK_Missing_Patient_Contract_Ratio()
			throws OMRuntimeException {
		final String METHOD = "refreshK_Missing_Patient_Contract_Ratio() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			// Passes in the current bean, which is null on the first call, and replaces the field
			// with whatever comes back.
			K_Missing_Patient_Contract_RatioKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Missing_Patient_Contract_RatioKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The caught exception is the SPI KpiAccessException, a different class from the
			// imported one created elsewhere in this class.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Percentage of Missing Patient Contracts",
					"Missing_patient_contract_ratio");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, kpiExecInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			// Both failure paths report through the same refresh-failure handler before stopping,
			// so a caller sees the same exception type for either cause.
			throw new StopFurtherExecutionException(e);
		}
		// A refresh that returns null without throwing is treated as a failure, which ensures the
		// getters never dereference a null bean.
		if (K_Missing_Patient_Contract_RatioKpiBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Percentage of Missing Patient Contracts",
					"Missing_patient_contract_ratio");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, kpiExecInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Logged only after both checks pass, so this message means the field now holds a non-null
		// bean.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean=/HealthcarePayer/"
							+ "Missing_patient_contract_ratio");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/** Gets a KPI value from the KPI Bean for KPI Missing_patient_contract_ratio */
	public XsDecimal getK_Missing_Patient_Contract_Ratio()
			throws OMRuntimeException {
		final String METHOD = "getK_Missing_Patient_Contract_Ratio()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Same lazy refresh as the other getters; the bean field is only dereferenced after this
		// block.
		if (K_Missing_Patient_Contract_RatioKpiBeanNeedsRefresh) {
			refreshK_Missing_Patient_Contract_Ratio();
			K_Missing_Patient_Contract_RatioKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the current KPI value itself, not a target or a range bound.
		value = K_Missing_Patient_Contract_RatioKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Percentage of Missing Patient Contracts",
					"Missing_patient_contract_ratio");
			KpiAccessException e = new KpiAccessException(
					"KPI value was null");
			// A null KPI value uses its own handler method, separate from the target and range
			// null handlers, and does not throw here.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Returns null when the value was null and the handler returned.
		return ret;
	}

	/** Gets a KPI Target value from the KPI Bean for KPI Missing_patient_contract_ratio */
	public XsDecimal getK_Missing_Patient_Contract_Ratio_Target_212()
			throws OMRuntimeException {
		final String METHOD = "getK_Missing_Patient_Contract_Ratio_Target_212()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Missing_Patient_Contract_RatioKpiBeanNeedsRefresh) {
			refreshK_Missing_Patient_Contract_Ratio();
			K_Missing_Patient_Contract_RatioKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// getTarget is the only difference from the value getter above; the refresh, logging and
		// null handling follow the same steps.
		value = K_Missing_Patient_Contract_RatioKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Percentage of Missing Patient Contracts",
					"Missing_patient_contract_ratio");
			KpiAccessException e = new KpiAccessException(
					"KPI target value was null");
			// A null target is reported through the target-specific handler and the method then
			// returns null.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
					e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Gets the KPI value from KpiRangeBean for KPI Missing_patient_contract_ratio
	 * and KPI Range Missing_patient_contract_ratio/acceptable
	 */
	public XsDecimal getK_Missing_Patient_Contract_Ratio_KR_Acceptable_1258_KS_StartValue_629()
			throws OMRuntimeException {
		final String METHOD = "getK_Missing_Patient_Contract_Ratio_KR_Acceptable_1258_KS_StartValue_629()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Shares the refresh flag with the other Missing_patient_contract_ratio getters, so this
		// usually reuses a bean that is already loaded.
		if (K_Missing_Patient_Contract_RatioKpiBeanNeedsRefresh) {
			refreshK_Missing_Patient_Contract_Ratio();
			K_Missing_Patient_Contract_RatioKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;

		// Get KpiRangeBean with the matching KpiRange ID
		List<KpiRangeBean> kpiRangeBeans = K_Missing_Patient_Contract_RatioKpiBean
				.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// For example, with range IDs ending in /warning and then /acceptable, the first
				// comparison fails, the second matches and the loop breaks at index 1.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Missing_patient_contract_ratio/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// With no acceptable range the range-level handler is called and the method throws, so a
		// later range getter will also throw unless the bean is refreshed again.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Percentage of Missing Patient Contracts",
					"Missing_patient_contract_ratio");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// Wraps the locally built KpiAccessException, so the message names the missing range
			// bean rather than a failed SPI call.
			throw new StopFurtherExecutionException(e);
		}
		// Extract the value 
		XsDecimal ret = null;
		BigDecimal value = null;
		// Start of the acceptable range; a stored start of 0.05 would come back as new
		// XsDecimal(0.05).
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								"getK_Missing_Patient_Contract_Ratio_KR_Acceptable_1258_KS_StartValue_629()",
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Percentage of Missing Patient Contracts",
					"Missing_patient_contract_ratio");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// A null start value is reported with the KPI-level info only and the method returns
			// null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Gets the KPI value from KpiRangeBean for KPI Missing_patient_contract_ratio
	 * and KPI Range Missing_patient_contract_ratio/acceptable
	 */
	public XsDecimal getK_Missing_Patient_Contract_Ratio_KR_Acceptable_1258_ES_EndValue_629()
			throws OMRuntimeException {
		// Looks up the same acceptable range as the start-value getter but reads getEndValue; each
		// call repeats the list scan.
		final String METHOD = "getK_Missing_Patient_Contract_Ratio_KR_Acceptable_1258_ES_EndValue_629()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Missing_Patient_Contract_RatioKpiBeanNeedsRefresh) {
			refreshK_Missing_Patient_Contract_Ratio();
			K_Missing_Patient_Contract_RatioKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;

		// Get KpiRangeBean with the matching KpiRange ID
		List<KpiRangeBean> kpiRangeBeans = K_Missing_Patient_Contract_RatioKpiBean
				.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Same ID as the start-value getter, so both getters read one range object and its
				// two bounds.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Missing_patient_contract_ratio/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Percentage of Missing Patient Contracts",
					"Missing_patient_contract_ratio");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Extract the value 
		XsDecimal ret = null;
		BigDecimal value = null;
		// End bound; a range with start 0.05 and end 0.10 would give 0.10 here.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								"getK_Missing_Patient_Contract_Ratio_KR_Acceptable_1258_ES_EndValue_629()",
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Percentage of Missing Patient Contracts",
					"Missing_patient_contract_ratio");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Gets the KPI value from KpiRangeBean for KPI Missing_patient_contract_ratio
	 * and KPI Range Missing_patient_contract_ratio/warning
	 */
	public XsDecimal getK_Missing_Patient_Contract_Ratio_KR_Warning_1260_KS_StartValue_630()
			throws OMRuntimeException {
		// Reads the start of the warning range, found by its own ID in the same range list.
		final String METHOD = "getK_Missing_Patient_Contract_Ratio_KR_Warning_1260_KS_StartValue_630()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Missing_Patient_Contract_RatioKpiBeanNeedsRefresh) {
			refreshK_Missing_Patient_Contract_Ratio();
			K_Missing_Patient_Contract_RatioKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;

		// Get KpiRangeBean with the matching KpiRange ID
		List<KpiRangeBean> kpiRangeBeans = K_Missing_Patient_Contract_RatioKpiBean
				.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Only the suffix differs from the acceptable lookups; an acceptable range never
				// matches here.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/HealthcarePayer/Missing_patient_contract_ratio/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Percentage of Missing Patient Contracts",
					"Missing_patient_contract_ratio");
			// Range ID and name are both "warning", so the handler's report names the range that
			// was not found.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Extract the value
		XsDecimal ret = null;
		BigDecimal value = null;
		// Start bound of the warning range, read from the same cached bean as the other three
		// getters.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								"getK_Missing_Patient_Contract_Ratio_KR_Warning_1260_KS_StartValue_630()",
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Percentage of Missing Patient Contracts",
					"Missing_patient_contract_ratio");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// As in the other range getters, a null bound is reported but not thrown, and null is
			// returned if the handler returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Null when the start value was null; otherwise it wraps the bean's BigDecimal.
		return ret;
	}

}
