/*
 * Serves the values of two KPIs to the monitor model: the start and end values of the warning and
 * attention ranges for the Missouri rejected-claims KPI, and the current value and target of the
 * Montana rejected-claims KPI. Each KPI has a cached KpiBean and a needs-refresh flag. The first
 * getter call on a KPI refreshes its bean and clears the flag, so later calls read the same cached
 * bean. Range getters search the bean's range list for one fixed range id and wrap the BigDecimal
 * they find in an XsDecimal. A missing bean or range is reported through MCExceptionHandler and
 * then stops execution, while a null value is reported and the getter returns null.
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
import java.util.List;
import java.util.logging.Logger;

/**
 * Adds lazily refreshed KPI lookups to the base transaction KPI context and implements the
 * RTCA_Transaction_KPI_Context interface that declares these getters.
 */
public class BeanRTCA_Transaction_KPI_Context extends
		BaseBeanRTCA_Transaction_KPI_Context implements
		RTCA_Transaction_KPI_Context {

	/**
	 * Holds the name of the runtime class, so a subclass instance would log under the subclass
	 * name; the FINER value messages use it as their source class.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Source class passed to the entry and exit traces and to every MCExceptionHandler call; it
	 * ends with a colon, unlike the logger name below.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";

	/**
	 * Shared by all instances; the second argument names the resource bundle used to localize
	 * message keys logged through this logger.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Source of refreshed KPI beans; the shown code only reads it, in
	 * refreshK_Montana_Rejected_Claims.
	 */
	protected KpiAccess kpiAccess = null;

	///////////////////////////////////////////////////////////////////////////////
	// KPI Bean declarations
	///////////////////////////////////////////////////////////////////////////////

	private KpiBean K_Missouri_Rejected_ClaimsKpiBean = null;

	/**
	 * True until the Missouri bean has been refreshed once; each Missouri getter checks it before
	 * touching the bean.
	 */
	private Boolean K_Missouri_Rejected_ClaimsKpiBeanNeedsRefresh = true;

	/**
	 * Cached Montana bean; null until refreshK_Montana_Rejected_Claims replaces it with the bean
	 * returned by kpiAccess.
	 */
	private KpiBean K_Montana_Rejected_ClaimsKpiBean = null;

	/**
	 * Same role as the Missouri flag, for the Montana bean.
	 */
	private Boolean K_Montana_Rejected_ClaimsKpiBeanNeedsRefresh = true;

	/**
	 * Get Start Value of the range declared in the KPI Definition field.
	 * 
	 * @return XsDecimal
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Missouri_Rejected_Claims_KR_Warning_274_KS_StartValue_137()
			throws OMRuntimeException {
		// Used only in trace output, to tag entry, exit and value messages with this getter's
		// name.
		final String METHOD = "getK_Missouri_Rejected_Claims_KR_Warning_274_KS_StartValue_137()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// The flag is cleared only after the refresh returns normally, so a refresh that throws
		// leaves it true and the next call retries.
		if (K_Missouri_Rejected_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Missouri_Rejected_Claims();
			K_Missouri_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		// The bean may hold several ranges, and each range getter picks out its own range by id.
		List<KpiRangeBean> kpiRangeBeans = K_Missouri_Rejected_ClaimsKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			// Linear search in list order with an exact string match; the first match wins. Given
			// ranges ".../warning" then ".../attention", this loop stops at the first element.
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals("/ProcessClaim/Missouri_Rejected_Claims/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Covers both a null range list and a list without the warning id; the range execution
		// info tells the handler which KPI and range failed.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Missouri Rejected Claims", "Missouri_Rejected_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// The failure is reported first and then thrown, so the caller never gets a value for
			// a range that does not exist.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;

		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();

		// If the warning range runs from 10 to 20, value is 10 here, and the FINER log shows "KPI
		// Value received from KPI Bean=10".
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								METHOD,
								"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Missouri Rejected Claims", "Missouri_Rejected_Claims");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		// Either the wrapped start value or null; a missing range never reaches this line.
		return ret;
	}

	/**
	 * Get End Value of the range declared in the KPI Definition field.
	 * 
	 * @return XsDecimal
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Missouri_Rejected_Claims_KR_Warning_274_ES_EndValue_137()
			throws OMRuntimeException {
		// Same flow as the warning start getter, but it reads getEndValue, so the 10 to 20 warning
		// range gives 20.
		final String METHOD = "getK_Missouri_Rejected_Claims_KR_Warning_274_ES_EndValue_137()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Shares the Missouri flag, so whichever Missouri getter runs first does the one refresh
		// for all four.
		if (K_Missouri_Rejected_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Missouri_Rejected_Claims();
			K_Missouri_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Missouri_Rejected_ClaimsKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals("/ProcessClaim/Missouri_Rejected_Claims/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// The not-found handling names the same KPI and range as the start getter, so both report
		// the same range failure.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Missouri Rejected Claims", "Missouri_Rejected_Claims");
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
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								METHOD,
								"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Missouri Rejected Claims", "Missouri_Rejected_Claims");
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

	/**
	 * Get Start Value of the range declared in the KPI Definition field.
	 * 
	 * @return XsDecimal
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Missouri_Rejected_Claims_KR_Attention_276_KS_StartValue_138()
			throws OMRuntimeException {
		// Reads the start value of the attention range of the Missouri KPI; only the range id and
		// the names in the reports differ from the warning getters.
		final String METHOD = "getK_Missouri_Rejected_Claims_KR_Attention_276_KS_StartValue_138()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_Missouri_Rejected_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Missouri_Rejected_Claims();
			K_Missouri_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Missouri_Rejected_ClaimsKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			// Matches the attention id only; a warning range in the same list is skipped.
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/ProcessClaim/Missouri_Rejected_Claims/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Missouri Rejected Claims", "Missouri_Rejected_Claims");
			// Tags the failure with the attention range, so the report tells it apart from a
			// missing warning range.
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
		// For an attention range of 20 to 30, this reads 20.
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								METHOD,
								"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Missouri Rejected Claims", "Missouri_Rejected_Claims");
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

	/**
	 * Get End Value of the range declared in the KPI Definition field.
	 * 
	 * @return XsDecimal
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Missouri_Rejected_Claims_KR_Attention_276_ES_EndValue_138()
			throws OMRuntimeException {
		// Reads the end value of the Missouri attention range; for an attention range of 20 to 30
		// it returns 30.
		final String METHOD = "getK_Missouri_Rejected_Claims_KR_Attention_276_ES_EndValue_138()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_Missouri_Rejected_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Missouri_Rejected_Claims();
			K_Missouri_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Missouri_Rejected_ClaimsKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/ProcessClaim/Missouri_Rejected_Claims/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// A missing attention range stops execution here too, even when the warning range is
		// present.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Missouri Rejected Claims", "Missouri_Rejected_Claims");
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
		// Taken from the same cached bean as the attention start value, so both ends come from one
		// refresh.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								METHOD,
								"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Missouri Rejected Claims", "Missouri_Rejected_Claims");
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

	/**
	 * Refresh the KPI data for the field Montana Rejected Claims in this Bean
	 * mirror of the KPI data for this KPI.
	 * 
	 * @throws OMRuntimeException
	 */
	public void refreshK_Montana_Rejected_Claims() throws OMRuntimeException {
		// The trailing space in this name shows up in every trace entry this method writes.
		final String METHOD = "refreshK_Montana_Rejected_Claims() ";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		try {
			// Passes the cached bean in and replaces it with the returned one; on the first call
			// the cached bean is still null.
			K_Montana_Rejected_ClaimsKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Montana_Rejected_ClaimsKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Montana Rejected Claims", "Montana_Rejected_Claims");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// The SPI exception is wrapped so that callers only deal with
			// StopFurtherExecutionException.
			throw new StopFurtherExecutionException(e);
		}
		// A refresh that returns no bean is handled like a failed refresh, so no getter ever reads
		// through a null cached bean after a normal refresh.
		if (K_Montana_Rejected_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Montana Rejected Claims", "Montana_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// The logged id is a fixed string and does not come from the refreshed bean.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							METHOD,
							"Refreshed KPI Bean=/ProcessClaim/Montana_Rejected_Claims");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

	}

	/**
	 * Get Montana Rejected Claims from the KPI Bean.
	 * 
	 * @return XsDecimal
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Montana_Rejected_Claims() throws OMRuntimeException {
		// Reads the current KPI value rather than a range, so no range search is needed.
		final String METHOD = "getK_Montana_Rejected_Claims()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Shares the Montana flag with the target getter, so one refresh serves both calls.
		if (K_Montana_Rejected_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Montana_Rejected_Claims();
			K_Montana_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;

		BigDecimal value = null;
		// Reads the value straight from the cached bean; the refresh has already rejected a null
		// bean.
		value = K_Montana_Rejected_ClaimsKpiBean.getKpiValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								METHOD,
								"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Montana Rejected Claims", "Montana_Rejected_Claims");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Get Montana Rejected Claims Target from the KPI Bean.
	 * 
	 * @return XsDecimal
	 * @throws OMRuntimeException
	 */
	public XsDecimal getK_Montana_Rejected_Claims_Target_72()
			throws OMRuntimeException {
		// Reads the target from the same cached Montana bean as getK_Montana_Rejected_Claims.
		final String METHOD = "getK_Montana_Rejected_Claims_Target_72()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_Montana_Rejected_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Montana_Rejected_Claims();
			K_Montana_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;

		BigDecimal value = null;
		// For a bean with target 5 and value 3, this returns 5 while the value getter returns 3.
		value = K_Montana_Rejected_ClaimsKpiBean.getTarget();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								METHOD,
								"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Montana Rejected Claims", "Montana_Rejected_Claims");
			KpiAccessException e = new KpiAccessException(
					"KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

}
