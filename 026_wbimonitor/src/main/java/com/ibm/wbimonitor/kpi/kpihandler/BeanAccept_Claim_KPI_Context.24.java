/*
 * Serves KPI figures for the ProcessClaim model to monitor logic: the low and high target ranges
 * of the Total_Accepted_Claims_In_ID KPI, and the current value of the Total_Accepted_Claims_In_MN
 * KPI. Each KPI has a cached KpiBean and a NeedsRefresh flag, and every getter loads the bean on
 * its first use before reading from it. Range getters scan the bean's range list for a fixed range
 * id, and then take the start or end value. A missing bean or range is reported through
 * MCExceptionHandler and ends execution with StopFurtherExecutionException. A null value is
 * reported through the handler, and the getter then returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAccept_Claim_KPI_Context;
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

public class BeanAccept_Claim_KPI_Context extends BaseBeanAccept_Claim_KPI_Context
		implements Accept_Claim_KPI_Context {
	// Setup for Logging
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source-class label for entry and exit traces, and also passed to every MCExceptionHandler
	 * call, so its text ties handler output to this context.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context:";
	/**
	 * Shared by all instances; messages are looked up in the runtimeMessages resource bundle.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * The KpiAccess interface that is used to obtain data for this KPIContext.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Cached bean holding both the low and high range beans for the ID KPI; all four range getters
	 * read it after the flag below is false.
	 */
	private KpiBean K_Total_Accepted_Claims_In_IDKpiBean = null;
	/**
	 * Starts true, so the first range getter triggers a load; it is a boxed Boolean and is unboxed
	 * in each check, so it must never be set to null.
	 */
	private Boolean K_Total_Accepted_Claims_In_IDKpiBeanNeedsRefresh = true;
	/**
	 * Cached MN bean; it stays null until refreshK_Total_Accepted_Claims_In_MN stores what
	 * kpiAccess returns, and getK_Total_Accepted_Claims_In_MN reads its value.
	 */
	private KpiBean K_Total_Accepted_Claims_In_MNKpiBean = null;
	/**
	 * Starts true so the first value read loads the MN bean; while it stays false, later calls
	 * reuse the cached bean.
	 */
	private Boolean K_Total_Accepted_Claims_In_MNKpiBeanNeedsRefresh = true;

	/**
	 * This method gets the current starting value of the Total_Accepted_Claims_In_ID
	 * KPI low range
	 * 
	 * @return the current starting value of the Total_Accepted_Claims_In_ID KPI low
	 *         range
	 * @throws OMRuntimeException
	 *             when an exception occurs obtaining the range value
	 */
	public XsDecimal getK_Total_Accepted_Claims_In_ID_KR_Low_40_KS_StartValue_20()
			throws OMRuntimeException {
		// Method label passed to the trace calls only.
		String METHOD = "getK_Total_Accepted_Claims_In_ID_KR_Low_40_KS_StartValue_20()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");
		}
		// The flag is cleared only after the refresh returns, so if the refresh throws, the flag
		// stays true and the next call on this context tries the load again.
		if (K_Total_Accepted_Claims_In_IDKpiBeanNeedsRefresh ) {
			refreshK_Total_Accepted_Claims_In_ID();
			K_Total_Accepted_Claims_In_IDKpiBeanNeedsRefresh = false;
		}
		// Dereferences the cached bean without a null check, so this line relies on the refresh
		// above having left a non-null bean.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_IDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			// Linear scan with an exact string match on the range id; the first match wins, and a
			// null list is treated the same as a list with no match.
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_ID/low" ))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Only the else branch does work: a missing low range is reported through the handler as a
		// bean-access failure, and a StopFurtherExecutionException is then thrown.
		if (kpiRangeBean != null) {
		} else {
			// In trouble, no Range Bean..no StartValue for Kpi_Low!
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_ID", "Total_Accepted_Claims_In_ID");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "low", "low");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			// The range-level info wraps the KPI-level info with the range name, so the handler
			// sees which KPI and which range could not be found.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// Thrown after the handler returns, so the caller never receives a result when the
			// range is missing.
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// For example, a low range spanning 0 to 10 gives 0 here, wrapped below as an XsDecimal.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_ID", "Total_Accepted_Claims_In_ID");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// Unlike a missing range, a null start value is passed to the handler without an
			// explicit throw; if the handler returns, ret is still null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Returns either the wrapped start value or null after a null-value report.
		return ret;
	}

	/**
	 * This method gets the current ending value of the Total_Accepted_Claims_In_ID
	 * KPI low range
	 * 
	 * @return the current ending value of the Total_Accepted_Claims_In_ID KPI low
	 *         range
	 * @throws OMRuntimeException
	 *             when an exception occurs obtaining the range value
	 */
	public XsDecimal getK_Total_Accepted_Claims_In_ID_KR_Low_40_ES_EndValue_20()
			throws OMRuntimeException {
		// Same steps as the low start-value getter, differing only in reading getEndValue from the
		// low range.
		String METHOD = "getK_Total_Accepted_Claims_In_ID_KR_Low_40_ES_EndValue_20()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");
		}
		// Shares the ID bean and flag with the other three range getters, so whichever of them
		// runs first loads the bean for all of them.
		if (K_Total_Accepted_Claims_In_IDKpiBeanNeedsRefresh ) {
			refreshK_Total_Accepted_Claims_In_ID();
			K_Total_Accepted_Claims_In_IDKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_IDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Matches the same low range id as the start-value getter, so both read their
				// bounds from one range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_ID/low" ))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean != null) {
		} else {
			// In trouble, no Range Bean..no EndValue for Kpi_Low!
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_ID", "Total_Accepted_Claims_In_ID");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "low", "low");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// Stops execution exactly as the start-value getter does when the low range is
			// missing.
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// For the 0 to 10 low range example, this yields 10.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_ID", "Total_Accepted_Claims_In_ID");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// If the handler returns, this getter returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * This method gets the current starting value of the Total_Accepted_Claims_In_ID
	 * KPI high range
	 * 
	 * @return the current starting value of the Total_Accepted_Claims_In_ID KPI high
	 *         range
	 * @throws OMRuntimeException
	 *             when an exception occurs obtaining the range value
	 */
	public XsDecimal getK_Total_Accepted_Claims_In_ID_KR_High_42_KS_StartValue_21()
			throws OMRuntimeException {
		// Mirrors the low start-value getter but searches for the high range id.
		String METHOD = "getK_Total_Accepted_Claims_In_ID_KR_High_42_KS_StartValue_21()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");
		}
		if (K_Total_Accepted_Claims_In_IDKpiBeanNeedsRefresh ) {
			refreshK_Total_Accepted_Claims_In_ID();
			K_Total_Accepted_Claims_In_IDKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_IDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Only the range id differs from the low getters; for a list holding low and then
				// high, the scan skips low and stops at high.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_ID/high" ))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean != null) {
		} else {
			// In trouble, no Range Bean..no StartValue for Kpi_High!
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_ID", "Total_Accepted_Claims_In_ID");
			// Tags the failure with the range name high, so the report tells it apart from a
			// missing low range.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "high", "high");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// A missing high range ends execution just as a missing low range does.
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the start bound of the high range.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_ID", "Total_Accepted_Claims_In_ID");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// The null-value report, as with the low getters; ret stays null if the handler
			// returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * This method gets the current ending value of the Total_Accepted_Claims_In_ID
	 * KPI high range
	 * 
	 * @return the current ending value of the Total_Accepted_Claims_In_ID KPI high
	 *         range
	 * @throws OMRuntimeException
	 *             when an exception occurs obtaining the range value
	 */
	public XsDecimal getK_Total_Accepted_Claims_In_ID_KR_High_42_ES_EndValue_21()
			throws OMRuntimeException {
		// Reads the end bound of the high range; the lookup and error handling match the other
		// three range getters.
		String METHOD = "getK_Total_Accepted_Claims_In_ID_KR_High_42_ES_EndValue_21()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");
		}
		// Next line loads the Total_Accepted_Claims_In_ID KPI bean if necessary.
		if (K_Total_Accepted_Claims_In_IDKpiBeanNeedsRefresh ) {
			refreshK_Total_Accepted_Claims_In_ID();
			// Cleared after the refresh returns, as in the other range getters, so a failed load
			// is retried on the next call.
			K_Total_Accepted_Claims_In_IDKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_IDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// First exact match on the high range id is used.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_ID/high" ))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean != null) {
		} else {
			// In trouble, no Range Bean..no EndValue for Kpi_High!
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_ID", "Total_Accepted_Claims_In_ID");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "high", "high");
			KpiAccessException e = new KpiAccessException(
					"KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			// Ends execution when no high range is present.
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// For a high range spanning 90 to 100, this yields 100.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_ID", "Total_Accepted_Claims_In_ID");
			KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
			// As in the other getters, if the handler returns, the method returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	
	/**
	 * This method refreshes the Total_Accepted_Claims_In_MN KPI bean
	 * 
	 * @throws OMRuntimeException
	 *             when an exception occurs refreshing the KPI bean
	 */
	public void refreshK_Total_Accepted_Claims_In_MN()
	throws OMRuntimeException {
		// Method label for traces only.
		String METHOD = "refreshK_Total_Accepted_Claims_In_MN() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");
		}
		try {
			// The current bean, which is null before the first load, is handed to kpiAccess and
			// replaced by its result; kpiAccess must be assigned before this runs, or the call
			// throws NullPointerException.
			K_Total_Accepted_Claims_In_MNKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Accepted_Claims_In_MNKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The caught exception is the SPI KpiAccessException, which is distinct from the
			// server-side KpiAccessException built further down for a null bean.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_MN", "Total_Accepted_Claims_In_MN");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// After the handler reports the access failure, execution is always stopped.
			throw new StopFurtherExecutionException(e);
		} 
		// A null result from the access call is treated like a failed refresh, so after this check
		// the cached bean is non-null.
		if(K_Total_Accepted_Claims_In_MNKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_MN", "Total_Accepted_Claims_In_MN");
			KpiAccessException e = new KpiAccessException(
					"KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Stops execution, so a null bean is never kept for getK_Total_Accepted_Claims_In_MN
			// to read.
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
				"Refreshed KPI Bean=/ProcessClaim/Total_Accepted_Claims_In_MN");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit");
		}
	}

	/**
	 * This method gets the current value of the Total_Accepted_Claims_In_MN KPI
	 * 
	 * @return the current value of the Total_Accepted_Claims_In_MN KPI
	 * @throws OMRuntimeException
	 *             when an exception occurs obtaining the KPI value
	 */
	public XsDecimal getK_Total_Accepted_Claims_In_MN()
			throws OMRuntimeException {
		// Method label for traces only.
		String METHOD = "getK_Total_Accepted_Claims_In_MN()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Entry");
		}
		// The first call loads the MN bean; the flag is cleared only after a successful refresh,
		// because a failed refresh throws before this assignment.
		if (K_Total_Accepted_Claims_In_MNKpiBeanNeedsRefresh ) {
			refreshK_Total_Accepted_Claims_In_MN();
			K_Total_Accepted_Claims_In_MNKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the KPI value, not a range; the bean is non-null here because the refresh rejects
		// a null result.
		value = K_Total_Accepted_Claims_In_MNKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			// Wraps the BigDecimal; for example, a value of 42 is returned as an XsDecimal holding
			// 42.
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total_Accepted_Claims_In_MN", "Total_Accepted_Claims_In_MN");
			KpiAccessException e = new KpiAccessException(
					"KPI value was null");
			// Uses the KPI-value handler rather than the range-value one; if it returns, ret stays
			// null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Returns the wrapped value, or null after a null-value report.
		return ret;
	}

}
