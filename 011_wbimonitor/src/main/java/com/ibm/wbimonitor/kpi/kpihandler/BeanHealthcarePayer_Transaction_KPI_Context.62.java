/*
 * Exposes one KPI as XsDecimal values: its current value, its target, and the start and end bounds
 * of its "acceptable" and "warning" ranges, all read from a single KpiBean obtained through
 * kpiAccess. Every getter checks a shared needs-refresh flag. The first getter call triggers
 * refreshK_Total_No_Of_Request_In_WA, clears the flag, and later getters on the same instance
 * reuse the cached bean. A failed refresh, a null bean or a missing range is reported to
 * MCExceptionHandler and then ends the call with StopFurtherExecutionException. A null value,
 * target or bound goes to a separate handler method without a throw here, so the getter returns
 * null if that handler returns normally.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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
 * Inherits getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation, which every
 * failure path uses to build the handler arguments. The bean and the refresh flag below are
 * per-instance state shared by all six public getters.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context
	implements HealthcarePayer_Transaction_KPI_Context {

	/**
	 * Taken from the runtime class, so a subclass instance logs its own name. It is the source
	 * class only in the FINER messages; entry and exit traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Ends with a colon and is passed both as the logp source class and as the last argument to
	 * every MCExceptionHandler call.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * Static, so all instances share one logger, created with the runtimeMessages resource bundle.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Starts as null and is not assigned anywhere in this class. It must be set before the first
	 * getter runs, because the refresh dereferences it.
	 */
	protected KpiAccess kpiAccess = null;

	/* =====================================
	* = Total No. of Request in WA - KPIs =
	* ===================================== */

	private KpiBean K_Total_No_Of_Request_In_WAKpiBean = null;
	/**
	 * Starts true so the first getter fetches the bean. This class only ever sets it to false, so
	 * the bean is fetched once per instance. A direct call to the public refresh method replaces
	 * the bean but does not touch this flag.
	 */
	private Boolean K_Total_No_Of_Request_In_WAKpiBeanNeedsRefresh = true;

	/**
	 * Replaces the cached bean with whatever kpiAccess returns for it. On return the bean is
	 * guaranteed non-null, so callers may dereference it without checking. Every failure is
	 * reported first and then thrown as StopFurtherExecutionException, which is an
	 * OMRuntimeException.
	 */
	public void refreshK_Total_No_Of_Request_In_WA()
	throws OMRuntimeException {

		final String METHOD = "refreshK_Total_No_Of_Request_In_WA() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try {
			// The current bean is handed back in, so on the first call the argument is null and
			// kpiAccess must build the bean from scratch.
			K_Total_No_Of_Request_In_WAKpiBean =
				kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_WAKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException spiKpiAccessException) {
			/* ------------------------------------------------------------------------ *
			 * If a KPI bean refresh operation fails, the exception is handled and the  *
			 * OMRuntimeException "StopFurtherExecutionException" is thrown.            *
			 * ------------------------------------------------------------------------ */
			final KPIExecutionInformation execInfo =
				new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in WA",
					"Total_No._of_Request_in_WA");
			// The fourth argument is always null on this path. The display name and the id passed
			// in execInfo identify the KPI in the handler's report.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				getConfig(),
				spiKpiAccessException,
				execInfo,
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
			// Thrown after the handler returns, with the SPI exception as its cause, so the caller
			// still sees the underlying failure.
			throw new StopFurtherExecutionException(spiKpiAccessException);
		}

		// Without this check a null result would only surface later as a NullPointerException
		// inside a getter. This way it is reported through the same handler as a thrown SPI error.
		if (K_Total_No_Of_Request_In_WAKpiBean == null) {
			/* --------------------------------------------------------------------- *
			 * If, for some reason, the KPI bean is set to null, the handling of the *
			 * exception is the same as if a spi KpiAccessException had been thrown. *
			 * --------------------------------------------------------------------- */
			final KPIExecutionInformation execInfo =
				new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in WA",
					"Total_No._of_Request_in_WA");
			// This is the server-side KpiAccessException type, not the SPI one caught above. It is
			// created here only to carry the message to the handler.
			KpiAccessException kpiAccessException = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				getConfig(),
				kpiAccessException,
				execInfo,
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiAccessException);
		}

		// Logs the fixed KPI path rather than anything read from the bean.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				CLASSNAME,
				METHOD,
				"Refreshed KPI Bean=" + "/HealthcarePayer/Total_No._of_Request_in_WA");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
		return;
	}

	/**
	 * Returns the bean's current KPI value wrapped as XsDecimal. For example, a bean value of 12
	 * returns XsDecimal(12). If the value is null, the failure is reported and null is returned,
	 * unless the handler throws.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_WA() throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Request_In_WA()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		/* ----------------------------------------------------- *
		 * Refresh KPI bean, if necessary                         *
		 * KPI bean refresh may throw a subclass of OMRuntimeException *
		 * ----------------------------------------------------- */
		if (K_Total_No_Of_Request_In_WAKpiBeanNeedsRefresh) {
			// If this throws, the next line is skipped and the flag stays true, so the next getter
			// call retries the refresh instead of using a stale or null bean.
			refreshK_Total_No_Of_Request_In_WA();
			K_Total_No_Of_Request_In_WAKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Safe to dereference because a successful refresh never leaves the bean null.
		value = K_Total_No_Of_Request_In_WAKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					METHOD,
					"KPI Value received from KPI Bean=" + value);
			}

			// Built only from a non-null BigDecimal. On the else path ret stays null.
			ret = new XsDecimal(value);
		} else {
			/* --------------------------------------------------- *
			 * If the associated KPI value is null, hand a         *
			 * "KPI value was null" exception to the handler.      *
			 * --------------------------------------------------- */
			final KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Requests in WA", "Total_No._of_Request_in_WA");
			KpiAccessException kpiAccessException =
				new KpiAccessException("KPI value was null");
			// No throw follows this call. Any exception that stops execution on this path has to
			// come from the handler itself.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), kpiAccessException,
				execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		// Can be null when the KPI value was null and the handler returned normally.
		return ret;
	}

	/**
	 * Same refresh-and-null handling as the value getter, but reads the bean's target. A null
	 * target goes to the target-specific handler method.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_WA_Target_142()
	throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Request_In_WA_Target_142()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		/* ----------------------------------------------------- *
		 * Refresh KPI bean, if necessary                         *
		 * KPI bean refresh may throw a subclass of OMRuntimeException *
		 * ----------------------------------------------------- */
		if (K_Total_No_Of_Request_In_WAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_WA();
			K_Total_No_Of_Request_In_WAKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// The target comes from the same cached bean as the value, so both reflect the same
		// refresh.
		value = K_Total_No_Of_Request_In_WAKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					CLASSNAME,
					METHOD,
					"KPI Value received from KPI Bean=" + value);
			}

			ret = new XsDecimal(value);
		} else {
			/* --------------------------------------------------- *
			 * If the associated KPI target value is null, hand a  *
			 * "KPI target value was null" exception to the handler. *
			 * --------------------------------------------------- */
			final KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Requests in WA", "Total_No._of_Request_in_WA");
			KpiAccessException kpiAccessException =
				new KpiAccessException("KPI target value was null");
			// Reports through handleKpiTargetValueNullThrowable, not the value-null handler, while
			// using the same KPI execution information.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), kpiAccessException,
				execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
	}
	
	/**
	 * Finds the range whose id ends in "/acceptable" in the bean's range list and returns its
	 * start value. A missing range stops execution. A null start value is only reported to the
	 * handler.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_WA_KR_Acceptable_840_KS_StartValue_420()
	throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Request_In_WA_KR_Acceptable_840_KS_StartValue_420()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		/* ----------------------------------------------------- *
		 * Refresh KPI bean, if necessary                         *
		 * KPI bean refresh may throw a subclass of OMRuntimeException *
		 * ----------------------------------------------------- */
		if (K_Total_No_Of_Request_In_WAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_WA();
			K_Total_No_Of_Request_In_WAKpiBeanNeedsRefresh = false;
		}

		// A null list is treated the same as a list with no matching id: kpiRangeBean stays null
		// and the not-found path runs.
		final List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_WAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null){
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				// Uses an exact string match on the full range id, and the first match wins. For
				// example, a list of [".../warning", ".../acceptable"] skips the first entry and
				// selects the second, and any later duplicate is ignored.
				if(currentKpiRangeBean.getKpiRangeId().equals(
					"/HealthcarePayer/Total_No._of_Request_in_WA/acceptable")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Unlike a null start value, a missing range is treated as a hard failure and always ends
		// with a throw.
		if(kpiRangeBean == null){
			/* --------------------------------------------------------------------- *
			 * If no matching KPI Range Bean is found, the failure is handled and    *
			 * further execution is stopped.                                         *
			 * --------------------------------------------------------------------- */
			final KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in WA",
					"Total_No._of_Request_in_WA");
			// Wraps the KPI-level information with the range id and range name, which are both
			// "acceptable", so the handler can name the exact range.
			final KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(),
				kpiAccessException,
				execInfo,
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
			// Always reached when no range matched, because the handler call above does not return
			// a value that is checked.
			throw new StopFurtherExecutionException(kpiAccessException);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the lower bound of the acceptable range. The EndValue getter below repeats this
		// lookup and differs only in reading getEndValue.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			/* --------------------------------------------------- *
			 * If the associated range value is null, hand a       *
			 * "KPI range value was null" exception to the handler. *
			 * --------------------------------------------------- */
			final KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Requests in WA", "Total_No._of_Request_in_WA");
			KpiAccessException kpiAccessException =
				new KpiAccessException("KPI range value was null");
			// The execution information here is KPI-level only and does not include the range
			// wrapper used on the not-found path.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiAccessException,
				execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
	}

	/**
	 * Performs the same acceptable-range lookup and failure handling as the StartValue getter, but
	 * returns the range's end value.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_WA_KR_Acceptable_840_ES_EndValue_420()
	throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Request_In_WA_KR_Acceptable_840_ES_EndValue_420()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		/* ----------------------------------------------------- *
		 * Refresh KPI bean, if necessary                         *
		 * KPI bean refresh may throw a subclass of OMRuntimeException *
		 * ----------------------------------------------------- */
		if (K_Total_No_Of_Request_In_WAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_WA();
			K_Total_No_Of_Request_In_WAKpiBeanNeedsRefresh = false;
		}

		final List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_WAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// The list is searched again on every call. Nothing about the found range is cached, only
		// the bean.
		if(kpiRangeBeans != null){
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				if(currentKpiRangeBean.getKpiRangeId().equals(
					"/HealthcarePayer/Total_No._of_Request_in_WA/acceptable")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if(kpiRangeBean == null){
			/* --------------------------------------------------------------------- *
			 * If no matching KPI Range Bean is found, the failure is handled and    *
			 * further execution is stopped.                                         *
			 * --------------------------------------------------------------------- */
			final KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in WA",
					"Total_No._of_Request_in_WA");
			final KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(),
				kpiAccessException,
				execInfo,
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiAccessException);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the upper bound of the acceptable range. A null bound goes to
		// handleKpiRangeValueNullThrowable, and null is returned if the handler returns normally.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			/* --------------------------------------------------- *
			 * If the associated range value is null, hand a       *
			 * "KPI range value was null" exception to the handler. *
			 * --------------------------------------------------- */
			final KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Requests in WA", "Total_No._of_Request_in_WA");
			KpiAccessException kpiAccessException =
				new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiAccessException,
				execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
	}

	/**
	 * Performs the same lookup as the acceptable getters, but matches the id ending in "/warning"
	 * and returns that range's start value.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_WA_KR_Warning_842_KS_StartValue_421()
	throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Request_In_WA_KR_Warning_842_KS_StartValue_421()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		/* ----------------------------------------------------- *
		 * Refresh KPI bean, if necessary                         *
		 * KPI bean refresh may throw a subclass of OMRuntimeException *
		 * ----------------------------------------------------- */
		if (K_Total_No_Of_Request_In_WAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_WA();
			K_Total_No_Of_Request_In_WAKpiBeanNeedsRefresh = false;
		}

		final List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_WAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null){
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				// Only the path suffix differs from the acceptable lookup. A range whose id is
				// "/acceptable" never matches here, even when it is the only range.
				if(currentKpiRangeBean.getKpiRangeId().equals(
					"/HealthcarePayer/Total_No._of_Request_in_WA/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if(kpiRangeBean == null){
			/* --------------------------------------------------------------------- *
			 * If no matching KPI Range Bean is found, the failure is handled and    *
			 * further execution is stopped.                                         *
			 * --------------------------------------------------------------------- */
			final KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in WA",
					"Total_No._of_Request_in_WA");
			// The range id and name passed here are both "warning", so a missing warning range is
			// reported separately from a missing acceptable range.
			final KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(),
				kpiAccessException,
				execInfo,
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiAccessException);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the lower bound of the warning range from the range bean found above.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			/* --------------------------------------------------- *
			 * If the associated range value is null, hand a       *
			 * "KPI range value was null" exception to the handler. *
			 * --------------------------------------------------- */
			final KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Requests in WA", "Total_No._of_Request_in_WA");
			KpiAccessException kpiAccessException =
				new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiAccessException,
				execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
	}

	/**
	 * Returns the end value of the "/warning" range, with the same refresh, lookup and null
	 * handling as the other range getters.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_WA_KR_Warning_842_ES_EndValue_421()
	throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Request_In_WA_KR_Warning_842_ES_EndValue_421()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		/* ----------------------------------------------------- *
		 * Refresh KPI bean, if necessary                         *
		 * KPI bean refresh may throw a subclass of OMRuntimeException *
		 * ----------------------------------------------------- */
		if (K_Total_No_Of_Request_In_WAKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Request_In_WA();
			K_Total_No_Of_Request_In_WAKpiBeanNeedsRefresh = false;
		}

		final List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_WAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null){
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				// Matching is case-sensitive because it relies on String.equals, so an id that
				// differs only in letter case counts as not found.
				if(currentKpiRangeBean.getKpiRangeId().equals(
					"/HealthcarePayer/Total_No._of_Request_in_WA/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if(kpiRangeBean == null){
			/* --------------------------------------------------------------------- *
			 * If no matching KPI Range Bean is found, the failure is handled and    *
			 * further execution is stopped.                                         *
			 * --------------------------------------------------------------------- */
			final KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Requests in WA",
					"Total_No._of_Request_in_WA");
			final KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(),
				kpiAccessException,
				execInfo,
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiAccessException);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the upper bound of the warning range. A null bound is reported and does not throw
		// here.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
			/* --------------------------------------------------- *
			 * If the associated range value is null, hand a       *
			 * "KPI range value was null" exception to the handler. *
			 * --------------------------------------------------- */
			final KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"Total Requests in WA", "Total_No._of_Request_in_WA");
			KpiAccessException kpiAccessException =
				new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), kpiAccessException,
				execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		// Null only when the bound was null and the handler returned normally. A missing range
		// never reaches this line.
		return ret;
	}

}
