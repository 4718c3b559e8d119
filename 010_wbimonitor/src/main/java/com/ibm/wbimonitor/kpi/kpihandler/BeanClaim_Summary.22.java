/*
 * Serves numbers for a claim summary model: the current value and target of a submitted-claims
 * KPI, and start or end bounds of named ranges on that KPI and on a paid-auto-claims KPI. Each
 * getter checks a per-KPI Boolean flag. When the flag is set, it refreshes the shared KpiBean
 * field and clears the flag, then reads one BigDecimal from the bean and wraps it in an XsDecimal.
 * Getters for the same KPI share one bean and one flag, so after the first successful refresh the
 * others read the cached bean. A missing bean or range is reported through MCExceptionHandler and
 * ends processing with StopFurtherExecutionException. A null number is reported too, and if the
 * handler returns, the getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary;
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

public class BeanClaim_Summary extends BaseBeanClaim_Summary implements Claim_Summary {

	/**
	 * Runtime class name, passed as the source class of the FINER value logs, while entry and exit
	 * logs pass LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Source-class argument for entry and exit logs and for every MCExceptionHandler call; it
	 * differs from the logger's own name by its trailing colon.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary:";
	/**
	 * Shared by every instance; the second argument names the resource bundle the logger resolves
	 * its messages from.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Starts as null; refreshK_Total_Submitted_Claims dereferences it, so it must be assigned
	 * before the first submitted-claims getter runs with its flag still set.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Cached bean for the paid-auto-claims KPI, read by its Warning range getter after the refresh
	 * step.
	 */
	private KpiBean K_Total_Paid_Claims_Of_Auto_InsuranceKpiBean = null;

	/**
	 * True until the first refresh that returns normally; if the refresh throws, the flag is not
	 * cleared, so the next getter call tries again.
	 */
	private Boolean K_Total_Paid_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh = true;

	/**
	 * Cached bean for the submitted-claims KPI, shared by the value, target and range getters
	 * below and overwritten by refreshK_Total_Submitted_Claims.
	 */
	private KpiBean K_Total_Submitted_ClaimsKpiBean = null;

	/**
	 * Checked by each submitted-claims getter and cleared only after
	 * refreshK_Total_Submitted_Claims returns, so a failed refresh leaves the flag set.
	 */
	private Boolean K_Total_Submitted_ClaimsKpiBeanNeedsRefresh = true;

	/**
	 * Returns the upper bound of the Warning range of the paid-auto-claims KPI, refreshing that
	 * KPI's bean first if its flag is set.
	 */
	public XsDecimal getK_Total_Paid_Claims_Of_Auto_Insurance_KR_Warning_70_ES_EndValue_35()
			throws OMRuntimeException {

		final String METHOD = "getK_Total_Paid_Claims_Of_Auto_Insurance_KR_Warning_70_ES_EndValue_35()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger
					.logp(
							WsLevel.FINEST,
							LOGGER_NAME,
							"getK_Total_Paid_Claims_Of_Auto_Insurance_KR_Warning_70_ES_EndValue_35()",
							"Entry");

		// Lazy refresh through refreshK_Total_Paid_Claims_Of_Auto_Insurance; the flag is cleared
		// only if that call returns, so an exception leaves it set for a later retry.
		if (K_Total_Paid_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh
				.booleanValue()) {
			refreshK_Total_Paid_Claims_Of_Auto_Insurance();
			K_Total_Paid_Claims_Of_Auto_InsuranceKpiBeanNeedsRefresh = Boolean
					.valueOf(false);
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_Paid_Claims_Of_Auto_InsuranceKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null list and a list with no matching id both leave kpiRangeBean null, which leads to
		// the stop below.
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator
					.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator
						.next();
				// Ranges are matched by their full id path, including the lowercase "of" in the
				// KPI segment; the first match wins and any later entry with the same id is
				// ignored.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/ClaimSummaryMM/Total_Paid_Claims_of_Auto_Insurance/Warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// With no Warning range, the failure is reported with both KPI and range context, and
		// StopFurtherExecutionException then aborts the caller instead of returning a value.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Paid Auto Claims",
					"Total_Paid_Claims_of_Auto_Insurance");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "Warning", "Warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			// Wraps the same KpiAccessException that was given to the handler, so the cause seen
			// by callers matches the one reported.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		// Only the end bound is read; a null bound is reported rather than treated as open-ended,
		// and ret then stays null.
		BigDecimal value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
										CLASSNAME,
										"getK_Total_Paid_Claims_Of_Auto_Insurance_KR_Warning_70_ES_EndValue_35()",
										"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} 
		else 
		{
				// The null-value report carries only KPI context, not the range name, unlike the
				// missing-range report above.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Paid Auto Claims",
					"Total_Paid_Claims_of_Auto_Insurance");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// No throw follows, so if the handler returns, execution falls through to the exit log
			// and null is returned.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger
					.logp(
							WsLevel.FINEST,
							LOGGER_NAME,
							"getK_Total_Paid_Claims_Of_Auto_Insurance_KR_Warning_70_ES_EndValue_35()",
							"Exit:" + ret);
		// Either the wrapped non-null end value or null after a reported null bound.
		return ret;
	}


	/**
	 * Replaces the cached submitted-claims bean with the one kpiAccess returns from
	 * refreshKpiValueTargetRanges; it leaves the needs-refresh flag alone, and the getters clear
	 * it after this method returns.
	 */
	public void refreshK_Total_Submitted_Claims() throws OMRuntimeException {

		final String METHOD = "refreshK_Total_Submitted_Claims() ";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_Submitted_Claims() ",
					"Entry");

		try {

			// The current field is passed in and the returned bean overwrites it; a checked access
			// failure is reported and turned into StopFurtherExecutionException, leaving the field
			// unchanged.
			K_Total_Submitted_ClaimsKpiBean = kpiAccess
					.refreshKpiValueTargetRanges(K_Total_Submitted_ClaimsKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims", "Total_Submitted_Claims");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);

		}

		// A call that returns normally but yields null is reported through the same handler as an
		// access failure and stopped, so the field is non-null whenever this method returns
		// normally.
		if (K_Total_Submitted_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims", "Total_Submitted_Claims");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
					e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);

		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Total_Submitted_Claims() ",
					"Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims");
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_Submitted_Claims() ",
					"Exit");
		return;
	}

	/**
	 * Returns the submitted-claims KPI's current value as an XsDecimal, refreshing the shared bean
	 * first when its flag is set.
	 */
	public XsDecimal getK_Total_Submitted_Claims() throws OMRuntimeException {

		final String METHOD = "getK_Total_Submitted_Claims()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Submitted_Claims()",
					"Entry");

		// Same lazy step as the other submitted-claims getters; whichever runs first does the
		// refresh, and the rest reuse the bean until the flag is set again.
		if (K_Total_Submitted_ClaimsKpiBeanNeedsRefresh.booleanValue()) {
			refreshK_Total_Submitted_Claims();
			K_Total_Submitted_ClaimsKpiBeanNeedsRefresh = Boolean.valueOf(false);
		}

		XsDecimal ret = null;
		// Reads the KPI value itself, not a range bound; a null value goes to
		// handleKpiValueNullThrowable, and the method returns null if that handler returns.
		BigDecimal value = K_Total_Submitted_ClaimsKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Submitted_Claims()",
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims", "Total_Submitted_Claims");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Submitted_Claims()",
					"Exit:" + ret);
		return ret;
	}

	/**
	 * Returns the submitted-claims KPI's target, reusing the bean shared with the value and range
	 * getters.
	 */
	public XsDecimal getK_Total_Submitted_Claims_Target_1() throws OMRuntimeException {

		final String METHOD = "getK_Total_Submitted_Claims_Target_1()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Submitted_Claims_Target_1()",
					"Entry");

		if (K_Total_Submitted_ClaimsKpiBeanNeedsRefresh.booleanValue()) {
			refreshK_Total_Submitted_Claims();
			K_Total_Submitted_ClaimsKpiBeanNeedsRefresh = Boolean.valueOf(false);
		}

		XsDecimal ret = null;
		// A null target is reported through its own handler, handleKpiTargetValueNullThrowable,
		// and null is returned if the handler returns.
		BigDecimal value = K_Total_Submitted_ClaimsKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME,
						"getK_Total_Submitted_Claims_Target_1()",
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims", "Total_Submitted_Claims");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"getK_Total_Submitted_Claims_Target_1()", "Exit:" + ret);
		return ret;
	}


	/**
	 * Returns the lower bound of the Acceptable range of the submitted-claims KPI.
	 */
	public XsDecimal getK_Total_Submitted_Claims_KR_Acceptable_72_KS_StartValue_36()
			throws OMRuntimeException {

		final String METHOD = "getK_Total_Submitted_Claims_KR_Acceptable_72_KS_StartValue_36()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger
					.logp(
							WsLevel.FINEST,
							LOGGER_NAME,
							"getK_Total_Submitted_Claims_KR_Acceptable_72_KS_StartValue_36()",
							"Entry");

		if (K_Total_Submitted_ClaimsKpiBeanNeedsRefresh.booleanValue()) {
			refreshK_Total_Submitted_Claims();
			K_Total_Submitted_ClaimsKpiBeanNeedsRefresh = Boolean.valueOf(false);
		}

		// If this list is null or empty, kpiRangeBean stays null and the stop below is taken.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Submitted_ClaimsKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator
					.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator
						.next();
				// Example: with range ids ending in /Acceptable and /Warning in that order, this
				// loop matches the first entry and breaks at once, while the Warning getter
				// further down skips it and takes the second.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/ClaimSummaryMM/Total_Submitted_Claims/Acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims", "Total_Submitted_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "Acceptable", "Acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
			// A missing Acceptable range aborts processing rather than returning null.
			throw new StopFurtherExecutionException(e);

		}

		XsDecimal ret = null;
		// Reading getStartValue here and getEndValue in the next getter is the only difference
		// between the two Acceptable getters.
		BigDecimal value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
										CLASSNAME,
										"getK_Total_Submitted_Claims_KR_Acceptable_72_KS_StartValue_36()",
										"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} 
		else 
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims", "Total_Submitted_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger
					.logp(
							WsLevel.FINEST,
							LOGGER_NAME,
							"getK_Total_Submitted_Claims_KR_Acceptable_72_KS_StartValue_36()",
							"Exit:" + ret);
		return ret;

	}

	public XsDecimal getK_Total_Submitted_Claims_KR_Acceptable_72_ES_EndValue_36()
			throws OMRuntimeException {

		final String METHOD = "getK_Total_Submitted_Claims_KR_Acceptable_72_ES_EndValue_36()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger
					.logp(
							WsLevel.FINEST,
							LOGGER_NAME,
							"getK_Total_Submitted_Claims_KR_Acceptable_72_ES_EndValue_36()",
							"Entry");

		if (K_Total_Submitted_ClaimsKpiBeanNeedsRefresh.booleanValue()) {
			refreshK_Total_Submitted_Claims();
			K_Total_Submitted_ClaimsKpiBeanNeedsRefresh = Boolean.valueOf(false);
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_Submitted_ClaimsKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator
					.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator
						.next();
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/ClaimSummaryMM/Total_Submitted_Claims/Acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims", "Total_Submitted_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "Acceptable", "Acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);

		}

		XsDecimal ret = null;
		// If the Acceptable range holds a start of 0 and an end of 100, the previous getter
		// returns 0 and this one returns 100, each wrapped unchanged as XsDecimal.
		BigDecimal value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
										CLASSNAME,
										"getK_Total_Submitted_Claims_KR_Acceptable_72_ES_EndValue_36()",
										"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} 
		else 
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims", "Total_Submitted_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger
					.logp(
							WsLevel.FINEST,
							LOGGER_NAME,
							"getK_Total_Submitted_Claims_KR_Acceptable_72_ES_EndValue_36()",
							"Exit:" + ret);
		return ret;

	}

	/**
	 * Returns the lower bound of the Warning range of the submitted-claims KPI.
	 */
	public XsDecimal getK_Total_Submitted_Claims_KR_Warning_74_KS_StartValue_37()
			throws OMRuntimeException {

		final String METHOD = "getK_Total_Submitted_Claims_KR_Warning_74_KS_StartValue_37()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger
					.logp(
							WsLevel.FINEST,
							LOGGER_NAME,
							"getK_Total_Submitted_Claims_KR_Warning_74_KS_StartValue_37()",
							"Entry");

		if (K_Total_Submitted_ClaimsKpiBeanNeedsRefresh.booleanValue()) {
			refreshK_Total_Submitted_Claims();
			K_Total_Submitted_ClaimsKpiBeanNeedsRefresh = Boolean.valueOf(false);
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_Submitted_ClaimsKpiBean
				.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator
					.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator
						.next();
				// Uses the same list as the Acceptable getters with a different id suffix; a list
				// holding only the Acceptable range makes this getter stop with
				// StopFurtherExecutionException.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/ClaimSummaryMM/Total_Submitted_Claims/Warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims", "Total_Submitted_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "Warning", "Warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);

		}

		XsDecimal ret = null;
		// Only the start bound of the Warning range is read for this KPI.
		BigDecimal value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
										CLASSNAME,
										"getK_Total_Submitted_Claims_KR_Warning_74_KS_StartValue_37()",
										"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} 
		else 
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Claims", "Total_Submitted_Claims");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,
					null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger
					.logp(
							WsLevel.FINEST,
							LOGGER_NAME,
							"getK_Total_Submitted_Claims_KR_Warning_74_KS_StartValue_37()",
							"Exit:" + ret);
		// Null here means the Warning start bound was null and the handler returned without
		// throwing.
		return ret;

	}

}
