/*
 * Supplies the Approve KPI context with KPI values, targets and range bounds that it reads from
 * KpiBean objects refreshed through a KpiAccess service. Each accessor first refreshes its KPI's
 * bean once, guarded by a per-KPI flag. It then reads one BigDecimal, either from the bean or from
 * the range bean whose id matches a fixed path, and wraps it as an XsDecimal. A missing bean or
 * missing range is reported through MCExceptionHandler and ends processing with
 * StopFurtherExecutionException. A null value is passed to a handler, and if that handler returns,
 * the accessor returns null. The approved-ECR KPI exposes warning and attention range bounds, and
 * the rejected-ECR KPI exposes its value and target.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanApprove_KPI_Context;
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
 * getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation are not declared
 * here, so they come from BaseBeanApprove_KPI_Context and feed every error report this class
 * builds.
 */
public class BeanApprove_KPI_Context extends BaseBeanApprove_KPI_Context
		implements Approve_KPI_Context {

	/**
	 * Evaluated per instance from the runtime class, so a subclass logs under its own name; it is
	 * used as the source class only in the FINER value messages.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Used as the source class for entry and exit traces and passed to every MCExceptionHandler
	 * call; the trailing colon sets it apart from the logger name.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.kpi.kpihandler.BeanApprove_KPI_Context:";

	/**
	 * Shared by all instances; the second argument names the resource bundle that the logger uses
	 * for localized messages.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.kpi.kpihandler.BeanApprove_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * The rejected-ECR refresh calls this directly, so it must be assigned before any accessor
	 * triggers a first refresh, or that call throws NullPointerException.
	 */
	protected KpiAccess kpiAccess = null;

	private KpiBean K_Percentage_Of_Approved_ECRsKpiBean = null;

	/**
	 * Starts true and is cleared only after the refresh call returns, so a refresh that throws
	 * leaves it set and the next accessor retries the refresh.
	 */
	private Boolean K_Percentage_Of_Approved_ECRsKpiBeanNeedsRefresh = true;

	/**
	 * Get KPI Start Value of the Warning Range: for the kpi Percentage Of
	 * Approved ECRs.
	 * 
	 */
	public XsDecimal getK_Percentage_Of_Approved_ECRs_KR_Warning_26_KS_StartValue_13()
			throws OMRuntimeException {

		final String METHOD = "getK_Percentage_Of_Approved_ECRs_KR_Warning_26_KS_StartValue_13()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// All four approved-ECR range accessors share this flag, so whichever of them runs first
		// pays for the single refresh and the others reuse the bean.
		if (K_Percentage_Of_Approved_ECRsKpiBeanNeedsRefresh) {
			this.refreshK_Percentage_Of_Approved_ECRs();
			K_Percentage_Of_Approved_ECRsKpiBeanNeedsRefresh = false;
		}

		// get range bean for returning start value
		KpiRangeBean kpiRangeBean = null;
		// Relies on the refresh having left a non-null bean; a null list is treated the same as a
		// list without the wanted range.
		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Approved_ECRsKpiBean
				.getKpiRangeBeans();

		if (kpiRangeBeans != null) {
			// Linear scan with an exact string comparison, where the first match wins. For
			// example, with ids [.../Attention, .../Warning], the first entry is skipped and the
			// second is chosen.
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/EngineeringChangeRequestMModel/Percentage_Of_Approved_ECRs/Warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// if the range doesn't exist, stop further execution
		if (kpiRangeBean == null) {
			// The range-level info wraps the KPI-level info, so the handler can report both the
			// KPI and the Warning range that could not be found.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Percentage Of Approved ECRs", "Percentage_Of_Approved_ECRs");

			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "Warning", "Warning");

			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);

			// Thrown whatever the handler did, so a caller never receives a value for an absent
			// range and the remaining evaluation stops.
			throw new StopFurtherExecutionException(e);

		}

		XsDecimal ret = null;

		BigDecimal value = null;

		// pull the value out of the bean
		value = kpiRangeBean.getStartValue();

		// The range exists but has no start bound; this is a separate case from a missing range
		// and goes to a different handler.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								METHOD,
								"KPI Value received from KPI Bean="
										+ value);
			}

			// For example, a start value of BigDecimal 50 is returned as an XsDecimal holding 50.
			ret = new XsDecimal(value);
		} else {
			// Only KPI-level info is built here, because the range was found. If the handler
			// returns without throwing, ret stays null and the method returns null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Percentage Of Approved ECRs", "Percentage_Of_Approved_ECRs");

			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);

		}

		// In the null-value case this trace reads "Exit:null".
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;

	}

	/**
	 * Get KPI End Value of the Warning Range: for the kpi Percentage Of
	 * Approved ECRs.
	 * 
	 */
	public XsDecimal getK_Percentage_Of_Approved_ECRs_KR_Warning_26_ES_EndValue_13()
			throws OMRuntimeException {

		final String METHOD = "getK_Percentage_Of_Approved_ECRs_KR_Warning_26_ES_EndValue_13()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Same lazy refresh and Warning lookup as the start-value accessor, but this one reads the
		// range's end bound instead.
		if (K_Percentage_Of_Approved_ECRsKpiBeanNeedsRefresh) {
			this.refreshK_Percentage_Of_Approved_ECRs();
			K_Percentage_Of_Approved_ECRsKpiBeanNeedsRefresh = false;
		}

		// get range bean for returning end value
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Approved_ECRsKpiBean
				.getKpiRangeBeans();

		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Matches the same Warning id as the start-value accessor, so both bounds come
				// from the same range bean.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/EngineeringChangeRequestMModel/Percentage_Of_Approved_ECRs/Warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// if the range doesn't exist, stop further execution
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Percentage Of Approved ECRs", "Percentage_Of_Approved_ECRs");

			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "Warning", "Warning");

			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");

			// Same failure path as the start-value accessor: the handler reports the missing
			// Warning range and the throw below stops execution.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);

		}

		XsDecimal ret = null;

		BigDecimal value = null;

		// pull the value out of the bean
		value = kpiRangeBean.getEndValue();

		// A range can carry an end bound without a start bound, or the other way round, so each
		// accessor checks its own value for null.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Percentage Of Approved ECRs", "Percentage_Of_Approved_ECRs");

			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");

			// If this handler returns normally, the method returns null rather than a bound.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;

	}

	/**
	 * Get KPI Start Value of the Attention Range: for the kpi Percentage Of
	 * Approved ECRs.
	 * 
	 */
	public XsDecimal getK_Percentage_Of_Approved_ECRs_KR_Attention_28_KS_StartValue_14()
			throws OMRuntimeException {

		final String METHOD = "getK_Percentage_Of_Approved_ECRs_KR_Attention_28_KS_StartValue_14()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Shares the approved-ECR flag with the Warning accessors; if one of them has already run,
		// no refresh happens here.
		if (K_Percentage_Of_Approved_ECRsKpiBeanNeedsRefresh) {
			this.refreshK_Percentage_Of_Approved_ECRs();
			K_Percentage_Of_Approved_ECRsKpiBeanNeedsRefresh = false;
		}

		// get range bean for returning start value
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Approved_ECRsKpiBean
				.getKpiRangeBeans();

		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The Attention range is looked up by its own id, and a list holding only the
				// Warning range leads to the failure path below.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/EngineeringChangeRequestMModel/Percentage_Of_Approved_ECRs/Attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// if the range doesn't exist, stop further execution
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Percentage Of Approved ECRs", "Percentage_Of_Approved_ECRs");

			// The Attention range name is passed twice, as in the Warning case, matching the
			// constructor's two name arguments.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "Attention", "Attention");

			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);

		}

		XsDecimal ret = null;

		BigDecimal value = null;

		// pull the value out of the bean
		value = kpiRangeBean.getStartValue();

		// The Attention start bound is read from the matched bean independently of the Warning
		// bounds.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Percentage Of Approved ECRs", "Percentage_Of_Approved_ECRs");

			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;

	}

	/**
	 * Get KPI End Value of the Attention Range: for the kpi Percentage Of
	 * Approved ECRs.
	 * 
	 */
	public XsDecimal getK_Percentage_Of_Approved_ECRs_KR_Attention_28_ES_EndValue_14()
			throws OMRuntimeException {

		final String METHOD = "getK_Percentage_Of_Approved_ECRs_KR_Attention_28_ES_EndValue_14()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Attention end-value accessor: the same lazy refresh and lookup, reading getEndValue from
		// the Attention range.
		if (K_Percentage_Of_Approved_ECRsKpiBeanNeedsRefresh) {
			this.refreshK_Percentage_Of_Approved_ECRs();
			K_Percentage_Of_Approved_ECRsKpiBeanNeedsRefresh = false;
		}

		// get range bean for returning end value
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Approved_ECRsKpiBean
				.getKpiRangeBeans();

		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/EngineeringChangeRequestMModel/Percentage_Of_Approved_ECRs/Attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// if the range doesn't exist, stop further execution
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Percentage Of Approved ECRs", "Percentage_Of_Approved_ECRs");

			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "Attention", "Attention");

			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);

			// Ends processing so that no Attention end bound is produced when the range is absent.
			throw new StopFurtherExecutionException(e);

		}

		XsDecimal ret = null;

		BigDecimal value = null;

		// pull the value out of the bean
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Percentage Of Approved ECRs", "Percentage_Of_Approved_ECRs");

			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");

			// The handler receives KPI-level info only; if it returns, the method yields null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;

	}

	/**
	 * The rejected-ECR bean starts null and is replaced on each refresh by whatever KpiAccess
	 * returns.
	 */
	private KpiBean K_Percentage_Of_Rejected_ECRsKpiBean = null;

	/**
	 * Shared by the value and target accessors, so reading the value and then the target costs one
	 * refresh, not two.
	 */
	private Boolean K_Percentage_Of_Rejected_ECRsKpiBeanNeedsRefresh = true;

	/**
	 * Refresh KPI Bean: Get the most current KPI Value, target and KPI Range
	 * values through the KPI access. The accessor methods refresh the bean
	 * only on their first call.
	 */
	public void refreshK_Percentage_Of_Rejected_ECRs() throws OMRuntimeException {

		final String METHOD = "refreshK_Percentage_Of_Rejected_ECRs() ";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			// The current bean, which is null on the first call, is handed to KpiAccess, and the
			// field takes the returned bean, which is checked for null below.
			K_Percentage_Of_Rejected_ECRsKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Percentage_Of_Rejected_ECRsKpiBean);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			// This catch handles the SPI's own KpiAccessException, hence the fully qualified name,
			// which keeps it apart from the imported server exception used elsewhere.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Percentage of Rejected ECRs", "Percentage_of_Rejected_ECRs");

			MCExceptionHandler
					.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
							execInfo, null, getCurrentEvent(), logger,
							LOGGER_NAME);

			// The original SPI exception is kept as the cause, so callers can see why the access
			// failed.
			throw new StopFurtherExecutionException(e);

		}

		// A refresh that returns no bean is handled like an access failure, with the same handler
		// and the same stop, so the accessors can dereference the field afterwards.
		if (K_Percentage_Of_Rejected_ECRsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Percentage of Rejected ECRs", "Percentage_of_Rejected_ECRs");

			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);

			throw new StopFurtherExecutionException(e);
		}

		// The message carries the KPI path so that traces show which bean was refreshed.
		if (logger.isLoggable(WsLevel.FINER)) {

			logger
					.logp(
							WsLevel.FINER,
							CLASSNAME,
							METHOD,
							"Refreshed KPI Bean=/EngineeringChangeRequestMModel/Percentage_of_Rejected_ECRs");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

	} // end of refreshK_Percentage_Of_Rejected_ECRs method

	/**
	 * Provide KPI Value: for the kpi Percentage of Rejected ECRs.
	 */
	public XsDecimal getK_Percentage_Of_Rejected_ECRs()
			throws OMRuntimeException {

		final String METHOD = "getK_Percentage_Of_Rejected_ECRs()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// The first of the value and target accessors to run triggers the refresh; if it throws,
		// the flag stays true.
		if (K_Percentage_Of_Rejected_ECRsKpiBeanNeedsRefresh) {
			this.refreshK_Percentage_Of_Rejected_ECRs();
			K_Percentage_Of_Rejected_ECRsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal value = null;

		// pull the value out of the bean
		value = K_Percentage_Of_Rejected_ECRsKpiBean.getKpiValue();

		// A bean can be present with no current KPI value, in which case the value-null handler is
		// used rather than a refresh failure.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Percentage of Rejected ECRs", "Percentage_of_Rejected_ECRs");

			KpiAccessException e = new KpiAccessException("KPI value was null");

			// Unlike the range accessors, no exception is thrown here; when the handler returns,
			// the method returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;

	} // end of getK_Percentage_Of_Rejected_ECRs method

	/**
	 * Provide KPI Target Value: for the kpi Percentage of Rejected ECRs.
	 */
	public XsDecimal getK_Percentage_Of_Rejected_ECRs_Target_7()
			throws OMRuntimeException {

		final String METHOD = "getK_Percentage_Of_Rejected_ECRs_Target_7()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Refreshes only if the value accessor has not already done so.
		if (K_Percentage_Of_Rejected_ECRsKpiBeanNeedsRefresh) {
			this.refreshK_Percentage_Of_Rejected_ECRs();
			K_Percentage_Of_Rejected_ECRsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal value = null;

		// pull the value out of the bean
		value = K_Percentage_Of_Rejected_ECRsKpiBean.getTarget();

		// A null target is reported with its own handler, separate from a null KPI value.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Percentage of Rejected ECRs", "Percentage_of_Rejected_ECRs");

			KpiAccessException e = new KpiAccessException(
					"KPI target value was null");

			// If this handler returns, the target accessor returns null, and the exit trace
			// records it.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;

	}

}
