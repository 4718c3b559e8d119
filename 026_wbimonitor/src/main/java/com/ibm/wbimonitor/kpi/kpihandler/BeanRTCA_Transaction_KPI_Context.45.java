/*
 * Serves the KPI values of one monitoring context to the model logic as XsDecimal results, loading
 * each KPI's bean lazily through a KpiAccess service. Each KPI shown has a cached KpiBean field
 * and a Boolean refresh flag that starts true. Every getter for that KPI first refreshes the bean
 * when the flag is set, then clears the flag, and then reads the KPI value, its target, or the
 * start or end of one named range. Range getters find their range by an exact path id. A missing
 * bean or range is reported through MCExceptionHandler and ends the call with
 * StopFurtherExecutionException, while a null value is only reported.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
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
 * Holds the per-KPI caches and accessors for this context. Configuration, the current event and
 * the context's execution information come from the base class through getConfig, getCurrentEvent
 * and getKPIContextDefinitionExecutionInformation.
 */
public class BeanRTCA_Transaction_KPI_Context extends
		BaseBeanRTCA_Transaction_KPI_Context implements
		RTCA_Transaction_KPI_Context {
	/**
	 * This is the runtime class name, so a subclass logs under its own name. It is the source
	 * class for the FINER value and refresh messages.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Source label for the entry and exit traces, and the name passed to every MCExceptionHandler
	 * call; the trailing colon is part of the string.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context"
			+ ":";
	/**
	 * Shared by all instances; the second argument names the resource bundle the logger uses for
	 * its messages.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Service that fetches and refreshes KPI beans. It starts null and must be assigned before any
	 * refresh runs, because refresh calls it without a check.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Cached bean for the Arizona claims ratio KPI; it stays null until the first refresh replaces
	 * it.
	 */
	private KpiBean K_Ratio_Arizona_ClaimsKpiBean = null;
	/**
	 * True means the next getter must refresh the bean before reading it. The wrapper is unboxed
	 * in every test, so it must never be set to null.
	 */
	private Boolean K_Ratio_Arizona_ClaimsKpiBeanNeedsRefresh = true;
	
	public XsDecimal getK_Ratio_Arizona_Claims_KR_Attention_378_KS_StartValue_189()
			throws OMRuntimeException {
		final String METHOD = "getK_Ratio_Arizona_Claims_KR_Attention_378_KS_StartValue_189()";

		// The isLoggable guard skips building trace arguments when FINEST is off.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Ratio_Arizona_Claims_KR_Attention_378_KS_StartValue_189()",
					"Entry");
		}

		// The flag is cleared only after the refresh returns. If the refresh throws, the flag
		// stays true and the next call retries the refresh instead of reading the old bean.
		if (K_Ratio_Arizona_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Ratio_Arizona_Claims();
			K_Ratio_Arizona_ClaimsKpiBeanNeedsRefresh = false;
		}

		// The range list may be null, and that case falls through to the same failure as a range
		// that is not found.
		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Arizona_ClaimsKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {

			// The linear search stops at the first range whose id exactly and case-sensitively
			// equals the full path. For ids ".../Ratio_Arizona_Claims/acceptable" and
			// ".../Ratio_Arizona_Claims/attention", the second one is picked.
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();

				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/ProcessClaim/Ratio_Arizona_Claims/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}

			}
		}

		// When no range matches, the failure is reported with range-level information naming both
		// the KPI and "attention". The method then throws, so nothing below runs with a null
		// range.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Ratio_Arizona_Claims", "Ratio_Arizona_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this
					.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		// The start value comes straight from the range bean; a stored 0.75 is returned as an
		// XsDecimal wrapping 0.75.
		value = kpiRangeBean.getStartValue();

		// A null start value is reported to the handler with KPI-level information only. No
		// exception is thrown here, so the method returns null unless the handler throws.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Ratio_Arizona_Claims_KR_Attention_378_KS_StartValue_189()",
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Ratio_Arizona_Claims", "Ratio_Arizona_Claims");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this
					.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);

		}

		// The exit trace shows the returned value, which prints as null when the range value was
		// missing.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Ratio_Arizona_Claims_KR_Attention_378_KS_StartValue_189()",
					"Exit:" + ret);
		}
		return ret;
	}

	
	/**
	 * Does the same attention-range lookup as the start-value getter but returns the end value.
	 * Both getters share the cached bean and refresh flag, so whichever runs first does the
	 * refresh.
	 */
	public XsDecimal getK_Ratio_Arizona_Claims_KR_Attention_378_ES_EndValue_189()
			throws OMRuntimeException {
		final String METHOD = "getK_Ratio_Arizona_Claims_KR_Attention_378_ES_EndValue_189()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Ratio_Arizona_Claims_KR_Attention_378_ES_EndValue_189()",
					"Entry");
		}

		if (K_Ratio_Arizona_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Ratio_Arizona_Claims();
			K_Ratio_Arizona_ClaimsKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Arizona_ClaimsKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {

			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();

				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/ProcessClaim/Ratio_Arizona_Claims/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}

			}
		}

		// Same failure handling as the start-value getter: range-level information is reported,
		// then execution stops.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Ratio_Arizona_Claims", "Ratio_Arizona_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this
					.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		value = kpiRangeBean.getEndValue();

		// A null end value is reported with KPI-level information only, and the method then
		// returns null unless the handler throws.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Ratio_Arizona_Claims_KR_Attention_378_ES_EndValue_189()",
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Ratio_Arizona_Claims", "Ratio_Arizona_Claims");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this
					.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Ratio_Arizona_Claims_KR_Attention_378_ES_EndValue_189()",
					"Exit:" + ret);
		}
		return ret;
	}

	
	/**
	 * Cache and refresh flag for the California claims ratio KPI. The value, target and
	 * acceptable-range getters below read them the same way the Arizona getters read theirs.
	 */
	private KpiBean K_Ratio_California_ClaimsKpiBean = null;
	private Boolean K_Ratio_California_ClaimsKpiBeanNeedsRefresh = true;
	
	/**
	 * Passes the current bean, which is null on the first call, to refreshKpiValueTargetRanges and
	 * stores whatever comes back in place of the cached reference. It leaves the refresh flag
	 * alone; the getters clear it after this returns. A direct call therefore reloads the bean
	 * without changing when the getters refresh next.
	 */
	public void refreshK_Ratio_California_Claims() throws OMRuntimeException {
		final String METHOD = "refreshK_Ratio_California_Claims() ";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"refreshK_Ratio_California_Claims() ", "Entry");
		}

		// The checked exception caught here is the one from the spi package, not the server-side
		// KpiAccessException used elsewhere in this class. It is reported as a refresh failure,
		// then rethrown wrapped so that execution stops.
		try {
			K_Ratio_California_ClaimsKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Ratio_California_ClaimsKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this
					.getKPIContextDefinitionExecutionInformation(),
					"Ratio_California_Claims", "Ratio_California_Claims");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this
					.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// The field has already been overwritten at this point. A null result would make every
		// getter dereference null, so it is reported as a refresh failure and stops execution.
		if (K_Ratio_California_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this
					.getKPIContextDefinitionExecutionInformation(),
					"Ratio_California_Claims", "Ratio_California_Claims");
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this
					.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// The FINER message names the KPI path, not the content of the refreshed bean.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					"refreshK_Ratio_California_Claims() ",
					"Refreshed KPI Bean="
							+ "/ProcessClaim/Ratio_California_Claims");

		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"refreshK_Ratio_California_Claims() ", "Exit");
		}
	}

	
	/**
	 * Returns the bean's current KPI value. A null value goes to handleKpiValueNullThrowable, and
	 * the method then returns null unless the handler throws.
	 */
	public XsDecimal getK_Ratio_California_Claims()
			throws OMRuntimeException {
		final String METHOD = "getK_Ratio_California_Claims()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Ratio_California_Claims()", "Entry");
		}

		// Once the flag is false, later calls read the cached bean without calling the service
		// again, until the flag is set back to true.
		if (K_Ratio_California_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Ratio_California_Claims();
			K_Ratio_California_ClaimsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		value = K_Ratio_California_ClaimsKpiBean.getKpiValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Ratio_California_Claims()",
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this
					.getKPIContextDefinitionExecutionInformation(),
					"Ratio_California_Claims", "Ratio_California_Claims");
			KpiAccessException e = new KpiAccessException(
					"KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e,
					execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Ratio_California_Claims()", "Exit:" + ret);
		}
		return ret;
	}

	
	/**
	 * Returns the target stored on the same cached bean as the KPI value. A missing target is
	 * reported through the target-specific handler, with the same return-null outcome.
	 */
	public XsDecimal getK_Ratio_California_Claims_Target_89()
			throws OMRuntimeException {
		final String METHOD = "getK_Ratio_California_Claims_Target_89()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Ratio_California_Claims_Target_89()", "Entry");
		}

		if (K_Ratio_California_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Ratio_California_Claims();
			K_Ratio_California_ClaimsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		value = K_Ratio_California_ClaimsKpiBean.getTarget();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Ratio_California_Claims_Target_89()",
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this
					.getKPIContextDefinitionExecutionInformation(),
					"Ratio_California_Claims", "Ratio_California_Claims");
			KpiAccessException e = new KpiAccessException(
					"KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(this
					.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Ratio_California_Claims_Target_89()", "Exit:" + ret);
		}
		return ret;
	}

	
	/**
	 * Returns the start of the California "acceptable" range, found by the path
	 * ".../Ratio_California_Claims/acceptable". The range-level failure information names
	 * "acceptable".
	 */
	public XsDecimal getK_Ratio_California_Claims_KR_Acceptable_380_KS_StartValue_190()
			throws OMRuntimeException {
		final String METHOD = "getK_Ratio_California_Claims_KR_Acceptable_380_KS_StartValue_190()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger
					.logp(
							WsLevel.FINEST,
							LOGGER_NAME,
							"getK_Ratio_California_Claims_KR_Acceptable_380_KS_StartValue_190()",
							"Entry");
		}

		if (K_Ratio_California_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Ratio_California_Claims();
			K_Ratio_California_ClaimsKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Ratio_California_ClaimsKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {

			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();

				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/ProcessClaim/Ratio_California_Claims/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}

			}
		}

		// A null range list or an id that never matches both lead here: the failure is reported
		// and execution stops.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Ratio_California_Claims", "Ratio_California_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this
					.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								"getK_Ratio_California_Claims_KR_Acceptable_380_KS_StartValue_190()",
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			// The not-found case passes range-level information, but this null-value report passes
			// only KPI-level information, without the range name.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this
					.getKPIContextDefinitionExecutionInformation(),
					"Ratio_California_Claims", "Ratio_California_Claims");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this
					.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger
					.logp(
							WsLevel.FINEST,
							LOGGER_NAME,
							"getK_Ratio_California_Claims_KR_Acceptable_380_KS_StartValue_190()",
							"Exit:" + ret);
		}
		return ret;
	}

	
	/**
	 * End-value counterpart of the acceptable-range start getter. It uses the same cached bean,
	 * refresh flag, path search and failure reports, and differs only in reading getEndValue.
	 */
	public XsDecimal getK_Ratio_California_Claims_KR_Acceptable_380_ES_EndValue_190()
			throws OMRuntimeException {
		final String METHOD = "getK_Ratio_California_Claims_KR_Acceptable_380_ES_EndValue_190()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger
					.logp(
							WsLevel.FINEST,
							LOGGER_NAME,
							"getK_Ratio_California_Claims_KR_Acceptable_380_ES_EndValue_190()",
							"Entry");
		}

		if (K_Ratio_California_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Ratio_California_Claims();
			K_Ratio_California_ClaimsKpiBeanNeedsRefresh = false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Ratio_California_ClaimsKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {

			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();

				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/ProcessClaim/Ratio_California_Claims/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}

			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Ratio_California_Claims", "Ratio_California_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this
					.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		value = kpiRangeBean.getEndValue();

		// Any non-null BigDecimal, including zero or a negative number, is wrapped unchanged. Only
		// null takes the reporting branch.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								"getK_Ratio_California_Claims_KR_Acceptable_380_ES_EndValue_190()",
								"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this
					.getKPIContextDefinitionExecutionInformation(),
					"Ratio_California_Claims", "Ratio_California_Claims");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this
					.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Ratio_California_Claims_KR_Acceptable_380_ES_EndValue_190()",
					"Exit:" + ret);
		}
		return ret;
	}

}
