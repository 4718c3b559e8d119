/*
 * Serves the target and range boundary values of two KPIs to the model logic, converting the
 * BigDecimal values held in KPI beans into XsDecimal results. The five getters share one lazily
 * loaded bean for the highest-auto-amount KPI and a single boolean flag. Whichever getter runs
 * first while the flag is true triggers the refresh, and the other getters reuse that bean until
 * the flag is set true again. Range getters find a range bean by its full id and then read its
 * start or end value. Missing beans, missing ranges and null values are reported through
 * MCExceptionHandler, and missing beans and ranges also stop execution with
 * StopFurtherExecutionException.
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

public class BeanClaim_Summary extends BaseBeanClaim_Summary implements
		Claim_Summary {
	/**
	 * Resolved from the runtime class, so a subclass reports its own name. It is the source class
	 * in the FINER value traces, while entry and exit traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Fixed name with ":" appended. It is the source class for entry and exit traces and is handed
	 * to every MCExceptionHandler call.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary"
		+ ":"; //$NON-NLS-1$
	/**
	 * Static and shared by every instance. The second argument names the resource bundle the
	 * logger uses for localized messages.
	 */
	private static Logger logger = Logger
		.getLogger(
				"com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary", //$NON-NLS-1$
				"com.ibm.wbimonitor.server.common.runtimeMessages"); //$NON-NLS-1$
	/**
	 * Starts null and is not assigned in this class, so it must be set before
	 * refreshK_Total_Submitted_Claims_Of_Home_Insurance runs, which dereferences it.
	 */
	protected KpiAccess kpiAccess = null;

	/** Data Store definitions for lazy instantiation */
	private KpiBean K_Highest_Amount_Of_Auto_InsuranceKpiBean = null;
	/**
	 * Starts true so the first of the five getters refreshes the bean. It is auto-unboxed in every
	 * check, so assigning null to it would make those checks throw NullPointerException.
	 */
	private Boolean K_Highest_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh = true;
	/**
	 * Starts null and is passed as it stands to refreshKpiValueTargetRanges, so the first refresh
	 * hands over null and keeps whatever bean comes back.
	 */
	private KpiBean K_Total_Submitted_Claims_Of_Home_InsuranceKpiBean = null;

	/**
	 * Returns the KPI target as an XsDecimal, refreshing the shared bean first if the flag asks
	 * for it.
	 */
	public XsDecimal getK_Highest_Amount_Of_Auto_Insurance_Target_22()
		throws OMRuntimeException {
		final String METHOD = "getK_Highest_Amount_Of_Auto_Insurance_Target_22()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}

		// Clearing the flag after the refresh means that calling this getter and then a range
		// getter costs one refresh, not two. The flag stays true if the refresh throws.
		if (K_Highest_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh) {
			refreshK_Highest_Amount_Of_Auto_Insurance();
			K_Highest_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh = false;
		}

		/* Retrieve the real return value from the KPI bean. */
		XsDecimal ret = null;
		BigDecimal value = null;
		// The bean must be non-null here, and this getter relies on the refresh having assigned
		// it.
		value = K_Highest_Amount_Of_Auto_InsuranceKpiBean.getTarget();
		if (value != null) {
			//Trace the KPI value
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								"getK_Highest_Amount_Of_Auto_Insurance_Target_22()", "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$ //$NON-NLS-2$
			}
			ret = new XsDecimal(value);
		} else {
			// A null target is reported but nothing is thrown here. If the handler returns, ret
			// stays null and the method returns null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Highest Auto Claim Amount", //$NON-NLS-1$
					"Highest_Amount_of_Auto_Insurance"); //$NON-NLS-1$
			KpiAccessException e = new KpiAccessException("KPI target value was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiTargetValueNullThrowable(this
				.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
		}
		return ret;
	}

	/**
	 * Returns the start value of the Acceptable range. The range is looked up on every call, while
	 * the bean itself is only refreshed when the flag is set.
	 */
	public XsDecimal getK_Highest_Amount_Of_Auto_Insurance_KR_Acceptable_86_KS_StartValue_43()
		throws OMRuntimeException {
		final String METHOD = "getK_Highest_Amount_Of_Auto_Insurance_KR_Acceptable_86_KS_StartValue_43()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}

		if (K_Highest_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh) {
			refreshK_Highest_Amount_Of_Auto_Insurance();
			K_Highest_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		// A null list is treated the same as a list with no matching id, because both leave
		// kpiRangeBean null.
		List < KpiRangeBean > kpiRangeBeans = this
				.K_Highest_Amount_Of_Auto_InsuranceKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			// Linear scan that keeps the first bean whose id matches exactly. For example, with
			// ranges [Warning, Acceptable] the loop skips Warning and stops at Acceptable, and any
			// later duplicate ids are ignored.
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/ClaimSummaryMM/Highest_Amount_of_Auto_Insurance/Acceptable")) { //$NON-NLS-1$
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// The range execution information nests the KPI information, so the handler can name both
		// the KPI and the range.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Highest Auto Claim Amount", //$NON-NLS-1$
					"Highest_Amount_of_Auto_Insurance"); //$NON-NLS-1$
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "Acceptable", //$NON-NLS-1$
					"Acceptable"); //$NON-NLS-1$
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this
				.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			// Unlike a null value, a missing range always ends this call by throwing, after the
			// handler has seen the exception.
			throw new StopFurtherExecutionException(e);
		}

		/* Retrieve the real return value from the KPI Range bean. */
		XsDecimal ret = null;
		BigDecimal value = null;
		// Only this read differs from the end-value getter below. The lookup and error paths are
		// the same.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			//Trace the KPI value
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								"getK_Highest_Amount_Of_Auto_Insurance_KR_Acceptable_86_KS_StartValue_43()", "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$ //$NON-NLS-2$
			}
			ret = new XsDecimal(value);
		} else {
			// A null boundary is reported with KPI-level information only, not range information.
			// If the handler returns, the method returns null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Highest Auto Claim Amount", //$NON-NLS-1$
					"Highest_Amount_of_Auto_Insurance"); //$NON-NLS-1$
			KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this
				.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
		}
		return ret;
	}

	/**
	 * Returns the end value of the same Acceptable range, using the same lookup and the same
	 * shared refresh flag as the start-value getter.
	 */
	public XsDecimal getK_Highest_Amount_Of_Auto_Insurance_KR_Acceptable_86_ES_EndValue_43()
		throws OMRuntimeException {
		final String METHOD = "getK_Highest_Amount_Of_Auto_Insurance_KR_Acceptable_86_ES_EndValue_43()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}

		if (K_Highest_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh) {
			refreshK_Highest_Amount_Of_Auto_Insurance();
			K_Highest_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		List < KpiRangeBean > kpiRangeBeans = this
				.K_Highest_Amount_Of_Auto_InsuranceKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/ClaimSummaryMM/Highest_Amount_of_Auto_Insurance/Acceptable")) { //$NON-NLS-1$
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Highest Auto Claim Amount", //$NON-NLS-1$
					"Highest_Amount_of_Auto_Insurance"); //$NON-NLS-1$
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "Acceptable", //$NON-NLS-1$
					"Acceptable"); //$NON-NLS-1$
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this
				.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		/* Retrieve the real return value from the KPI Range bean. */
		XsDecimal ret = null;
		BigDecimal value = null;
		// End value of the matched range bean. A null value takes the same reporting path as a
		// null start value.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			//Trace the KPI value
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								"getK_Highest_Amount_Of_Auto_Insurance_KR_Acceptable_86_ES_EndValue_43()", "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$ //$NON-NLS-2$
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Highest Auto Claim Amount", //$NON-NLS-1$
					"Highest_Amount_of_Auto_Insurance"); //$NON-NLS-1$
			KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this
				.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
		}
		return ret;
	}

	/**
	 * Returns the start value of the Warning range. It differs from the Acceptable start getter
	 * only in the range id it searches for.
	 */
	public XsDecimal getK_Highest_Amount_Of_Auto_Insurance_KR_Warning_88_KS_StartValue_44()
		throws OMRuntimeException {
		final String METHOD = "getK_Highest_Amount_Of_Auto_Insurance_KR_Warning_88_KS_StartValue_44()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}

		if (K_Highest_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh) {
			refreshK_Highest_Amount_Of_Auto_Insurance();
			K_Highest_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		List < KpiRangeBean > kpiRangeBeans = this
				.K_Highest_Amount_Of_Auto_InsuranceKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The id must match the full path exactly, because equals is case-sensitive and
				// there is no prefix matching.
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/ClaimSummaryMM/Highest_Amount_of_Auto_Insurance/Warning")) { //$NON-NLS-1$
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Highest Auto Claim Amount", //$NON-NLS-1$
					"Highest_Amount_of_Auto_Insurance"); //$NON-NLS-1$
			// Both the display name and the id of the range are given as "Warning".
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "Warning", "Warning"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this
				.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			// Thrown after the handler has run, so a missing Warning range stops execution just as
			// a missing Acceptable range does.
			throw new StopFurtherExecutionException(e);
		}

		/* Retrieve the real return value from the KPI Range bean. */
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			//Trace the KPI value
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								"getK_Highest_Amount_Of_Auto_Insurance_KR_Warning_88_KS_StartValue_44()", "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$ //$NON-NLS-2$
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Highest Auto Claim Amount", //$NON-NLS-1$
					"Highest_Amount_of_Auto_Insurance"); //$NON-NLS-1$
			KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this
				.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
		}
		return ret;
	}

	/**
	 * Returns the end value of the Warning range, pairing with the start getter above to give both
	 * boundaries of the range.
	 */
	public XsDecimal getK_Highest_Amount_Of_Auto_Insurance_KR_Warning_88_ES_EndValue_44()
		throws OMRuntimeException {
		final String METHOD = "getK_Highest_Amount_Of_Auto_Insurance_KR_Warning_88_ES_EndValue_44()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}

		if (K_Highest_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh) {
			refreshK_Highest_Amount_Of_Auto_Insurance();
			K_Highest_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		List < KpiRangeBean > kpiRangeBeans = this
				.K_Highest_Amount_Of_Auto_InsuranceKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean
						.getKpiRangeId()
						.equals(
								"/ClaimSummaryMM/Highest_Amount_of_Auto_Insurance/Warning")) { //$NON-NLS-1$
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Highest Auto Claim Amount", //$NON-NLS-1$
					"Highest_Amount_of_Auto_Insurance"); //$NON-NLS-1$
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "Warning", "Warning"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this
				.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		/* Retrieve the real return value from the KPI Range bean. */
		XsDecimal ret = null;
		BigDecimal value = null;
		// End value of the Warning range. If it is null, it is reported and null is returned.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			//Trace the KPI value
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								CLASSNAME,
								"getK_Highest_Amount_Of_Auto_Insurance_KR_Warning_88_ES_EndValue_44()", "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$ //$NON-NLS-2$
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Highest Auto Claim Amount", //$NON-NLS-1$
					"Highest_Amount_of_Auto_Insurance"); //$NON-NLS-1$
			KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this
				.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
		}
		return ret;
	}

	/**
	 * Refresh KPI Value, Targets and Ranges through the KPI access
	 */
	public void refreshK_Total_Submitted_Claims_Of_Home_Insurance()
		throws OMRuntimeException {
		// Refreshes the total-submitted-home-claims bean's value, targets and ranges through
		// kpiAccess. On success the field holds the new bean, and on any failure the method
		// throws.
		final String METHOD = "refreshK_Total_Submitted_Claims_Of_Home_Insurance() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}
		try {
			// The returned bean replaces the field, so later reads see the refreshed object and
			// not the one passed in.
			K_Total_Submitted_Claims_Of_Home_InsuranceKpiBean = kpiAccess
				.refreshKpiValueTargetRanges(this.K_Total_Submitted_Claims_Of_Home_InsuranceKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The caught exception is the fully qualified spi KpiAccessException, which is a
			// different type from the imported KpiAccessException. It is reported with KPI
			// information and then wrapped in StopFurtherExecutionException.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Home Claims", //$NON-NLS-1$
					"Total_Submitted_Claims_of_Home_Insurance"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this
				.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// A null result from the refresh is treated like an access failure, using the same
		// handler, a newly built local KpiAccessException, and the same stopping exception.
		if (K_Total_Submitted_Claims_Of_Home_InsuranceKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(),
					"Total Submitted Home Claims", //$NON-NLS-1$
					"Total_Submitted_Claims_of_Home_Insurance"); //$NON-NLS-1$
			KpiAccessException e = new KpiAccessException("KPI Bean was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this
				.getConfig(), e, execInfo, null, this.getCurrentEvent(),
					logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// Logs the full model path of the refreshed KPI at FINER, not its values.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean=" //$NON-NLS-1$
						+ "/ClaimSummaryMM/Total_Submitted_Claims_of_Home_Insurance"); //$NON-NLS-1$
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}
	}
}
