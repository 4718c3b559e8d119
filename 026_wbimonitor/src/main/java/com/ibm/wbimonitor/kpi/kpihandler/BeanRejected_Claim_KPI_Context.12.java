/*
 * Exposes the start and end bounds of three fixed ranges (acceptable, warning, attention) of one
 * KPI as XsDecimal values. All six getters share one cached KPI bean. The first getter called runs
 * the inherited refresh and clears the needs-refresh flag, so later getters reuse the same bean.
 * Each getter then scans the bean's range list for a fixed range id, reads the start or end value
 * and wraps it. A missing range is reported through MCExceptionHandler and aborts with
 * StopFurtherExecutionException. A missing value is only reported, so the getter returns null if
 * the handler returns normally.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejected_Claim_KPI_Context;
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
 * Adds the range-bound getters to the inherited context; refreshK_Total_Rejected_Claims_In_AL,
 * getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation are called here but
 * not defined here.
 */
public class BeanRejected_Claim_KPI_Context extends
		BaseBeanRejected_Claim_KPI_Context implements Rejected_Claim_KPI_Context {

	/**
	 * Taken from getClass(), so it names the runtime class; it is used as the source class only in
	 * the FINER value trace, while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Differs from the logger name only by the trailing colon, so entry and exit trace records
	 * show this string as their source class.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context:";


	/**
	 * Static, so every instance logs through one logger; the second argument names the resource
	 * bundle used for localized runtime messages.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context",
	"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/***
	 * Cache for the bean of the Total_Rejected_Claims_In_AL KPI
	 */
	private KpiBean K_Total_Rejected_Claims_In_ALKpiBean = null;

	/**
	 * Starts true, so the first getter on an instance triggers the refresh; only the getters below
	 * write it, and they only set it to false, so the bean loads at most once per instance through
	 * these paths.
	 */
	private Boolean K_Total_Rejected_Claims_In_ALKpiBeanNeedsRefresh=true;

	/**
	 * Returns the start of the acceptable range. Example: ranges [warning 10..20, acceptable
	 * 0..10] → the loop skips warning, stops at acceptable and returns XsDecimal 0.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_AL_KR_Acceptable_116_KS_StartValue_58 () throws OMRuntimeException {
		final String METHOD = "getK_Total_Rejected_Claims_In_AL_KR_Acceptable_116_KS_StartValue_58()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		// The flag is cleared only after the refresh returns, so if the refresh throws, the next
		// getter call retries it.
		if (K_Total_Rejected_Claims_In_ALKpiBeanNeedsRefresh) {
			refreshK_Total_Rejected_Claims_In_AL();
			K_Total_Rejected_Claims_In_ALKpiBeanNeedsRefresh = false;
		}
		// Dereferences the cached bean directly, so the refresh must leave it non-null or this
		// line throws NullPointerException.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_ALKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Exact string comparison with the full range id; the first match wins, and a null
				// or empty list leaves kpiRangeBean null.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_AL/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// No range carries the acceptable id: the failure is described by KPI and range names and
		// passed to the handler.
		if (kpiRangeBean==null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_AL",
					"Total_Rejected_Claims_In_AL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(		getConfig(),
					t,
					execInfo,
					null,
					this.getCurrentEvent(),
					logger,LOGGER_NAME);
			// Thrown after the handler so the getter never falls through to dereference a null
			// range, whatever the handler does.
			throw new StopFurtherExecutionException(t);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// A null start value is possible, for example an open lower bound, and is handled below
		// rather than wrapped.
		value=kpiRangeBean.getStartValue();
		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			// Unlike the missing-range case, nothing is thrown here and the context carries no
			// range information. If the handler returns normally, ret stays null and is returned
			// to the caller.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_AL",
					"Total_Rejected_Claims_In_AL");
			KpiAccessException t = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), 
					t,
					execInfo,
					null,
					this.getCurrentEvent(),logger,LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		}
		return ret;

	}

	/**
	 * Same lookup as the acceptable start getter, but returns the range's end value; with
	 * acceptable 0..10 it returns XsDecimal 10.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_AL_KR_Acceptable_116_ES_EndValue_58 () throws OMRuntimeException {
		final String METHOD = "getK_Total_Rejected_Claims_In_AL_KR_Acceptable_116_ES_EndValue_58()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		// Shares the cache with the other getters, so calling start then end for the same range
		// refreshes only once.
		if (K_Total_Rejected_Claims_In_ALKpiBeanNeedsRefresh) {
			refreshK_Total_Rejected_Claims_In_AL();
			K_Total_Rejected_Claims_In_ALKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_ALKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Matches the same acceptable id as the start getter; if that range is absent,
				// both getters fail the same way.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_AL/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean==null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_AL",
					"Total_Rejected_Claims_In_AL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(		getConfig(),
					t,
					execInfo,
					null,
					this.getCurrentEvent(),logger,LOGGER_NAME);
			// Stops execution after the handler has recorded the missing acceptable range.
			throw new StopFurtherExecutionException(t);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the end bound; a null end leads to the null-value report and a null return.
		value=kpiRangeBean.getEndValue();
		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_AL",
					"Total_Rejected_Claims_In_AL");
			KpiAccessException t = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(		getConfig(),
					t,
					execInfo,
					null,
					this.getCurrentEvent(),logger,LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		}
		return ret;

	}

	/**
	 * Returns the start of the warning range, found by its id among the cached bean's ranges.
	 * Example: ranges [acceptable 0..10, warning 10..20] → returns XsDecimal 10.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_AL_KR_Warning_118_KS_StartValue_59 () throws OMRuntimeException {
		final String METHOD = "getK_Total_Rejected_Claims_In_AL_KR_Warning_118_KS_StartValue_59()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		if (K_Total_Rejected_Claims_In_ALKpiBeanNeedsRefresh) {
			refreshK_Total_Rejected_Claims_In_AL();
			K_Total_Rejected_Claims_In_ALKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_ALKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Only the warning id matches; acceptable and attention entries are skipped.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_AL/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean==null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_AL",
					"Total_Rejected_Claims_In_AL");
			// The range name passed here is warning, so the reported failure identifies the range
			// that was sought.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(		getConfig(),
					t,
					execInfo,
					null,
					this.getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Start bound of the warning range; null goes to the value-null handler instead of being
		// wrapped.
		value=kpiRangeBean.getStartValue();
		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			// Reports the missing value without the range name and does not stop execution; the
			// getter returns null if the handler returns.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_AL",
					"Total_Rejected_Claims_In_AL");
			KpiAccessException t = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(		getConfig(),
					t,
					execInfo,
					null,
					this.getCurrentEvent(),logger,LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		}
		return ret;

	}

	/**
	 * Returns the end of the warning range. Example: warning 10..20 → XsDecimal 20.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_AL_KR_Warning_118_ES_EndValue_59 () throws OMRuntimeException {
		final String METHOD = "getK_Total_Rejected_Claims_In_AL_KR_Warning_118_ES_EndValue_59()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		// Refreshes only if no earlier getter on this instance has done so.
		if (K_Total_Rejected_Claims_In_ALKpiBeanNeedsRefresh) {
			refreshK_Total_Rejected_Claims_In_AL();
			K_Total_Rejected_Claims_In_ALKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_ALKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// First entry with the warning id wins; later duplicates are never read.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_AL/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean==null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_AL",
					"Total_Rejected_Claims_In_AL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(		getConfig(),
					t,
					execInfo,
					null,
					this.getCurrentEvent(),logger,LOGGER_NAME);
			// Stops execution so that the range read below never runs on a null range.
			throw new StopFurtherExecutionException(t);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// End bound; a null value yields a null return after the handler call.
		value=kpiRangeBean.getEndValue();
		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_AL",
					"Total_Rejected_Claims_In_AL");
			KpiAccessException t = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(		getConfig(),
					t,
					execInfo,
					null,
					this.getCurrentEvent(),logger,LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		}
		return ret;

	}

	/**
	 * Returns the start of the attention range. Example: attention 20..30 → XsDecimal 20.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_AL_KR_Attention_120_KS_StartValue_60 () throws OMRuntimeException {
		final String METHOD = "getK_Total_Rejected_Claims_In_AL_KR_Attention_120_KS_StartValue_60()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		// Cleared only after a successful refresh, so a refresh failure leaves the next call to
		// retry.
		if (K_Total_Rejected_Claims_In_ALKpiBeanNeedsRefresh) {
			refreshK_Total_Rejected_Claims_In_AL();
			K_Total_Rejected_Claims_In_ALKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_ALKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Matches only the attention id; a null or empty range list goes straight to the
				// missing-range branch.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_AL/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean==null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_AL",
					"Total_Rejected_Claims_In_AL");
			// Names the attention range in the execution information passed to the handler.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(		getConfig(),
					t,
					execInfo,
					null,
					this.getCurrentEvent(),logger,LOGGER_NAME);
			// Ends execution after the missing attention range has been handled.
			throw new StopFurtherExecutionException(t);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Start of the attention range; null is reported, not wrapped.
		value=kpiRangeBean.getStartValue();
		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_AL",
					"Total_Rejected_Claims_In_AL");
			KpiAccessException t = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(		getConfig(),
					t,
					execInfo,
					null,
					this.getCurrentEvent(),logger,LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		}
		return ret;

	}

	/**
	 * Returns the end of the attention range. Example: attention 20..30 → XsDecimal 30.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_AL_KR_Attention_120_ES_EndValue_60 () throws OMRuntimeException {
		final String METHOD = "getK_Total_Rejected_Claims_In_AL_KR_Attention_120_ES_EndValue_60()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		// Same lazy load as every other getter; they all read and write this one flag.
		if (K_Total_Rejected_Claims_In_ALKpiBeanNeedsRefresh) {
			refreshK_Total_Rejected_Claims_In_AL();
			K_Total_Rejected_Claims_In_ALKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_ALKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Exact match on the attention id, stopping at the first hit.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_AL/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean==null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_AL",
					"Total_Rejected_Claims_In_AL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(		getConfig(),
					t,
					execInfo,
					null,
					this.getCurrentEvent(),logger,LOGGER_NAME);
			// Thrown after the handler returns, so callers never get a value for an absent range.
			throw new StopFurtherExecutionException(t);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// End bound of the attention range; null leads to the report below and a null result.
		value=kpiRangeBean.getEndValue();
		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			// Reports the null end value with the KPI-level context only; execution continues.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total_Rejected_Claims_In_AL",
					"Total_Rejected_Claims_In_AL");
			KpiAccessException t = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(		getConfig(),
					t,
					execInfo,
					null,
					this.getCurrentEvent(),logger,LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:" + ret);
		}
		// Either the wrapped end value or null, the latter only when the value was missing and the
		// handler returned normally.
		return ret;

	}

}
