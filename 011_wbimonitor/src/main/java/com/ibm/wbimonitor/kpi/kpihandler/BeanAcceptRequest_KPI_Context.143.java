/*
 * Serves the current value, the target and range boundaries of two KPIs as XsDecimal, fetching
 * each KpiBean through kpiAccess the first time any getter for that KPI runs. Each getter checks
 * that KPI's refresh flag, refreshes once if it is set, then reads the value or target from the
 * bean or finds a range bean by its full range id. A failed or null refresh, or a missing range
 * bean, is reported through MCExceptionHandler and then ends the call with
 * StopFurtherExecutionException. A null value, target or boundary is also reported, but no
 * exception is thrown here; if the handler returns, the getter returns null. The cached beans and
 * flags are plain instance fields with no synchronization, so every getter on one instance shares
 * them.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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
 * Relies on the inherited getConfig(), getCurrentEvent() and
 * getKPIContextDefinitionExecutionInformation() to build the execution information passed to each
 * MCExceptionHandler call.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context  {

	//Class name
	private final String CLASSNAME = this.getClass().getName();
   
	//Logger Configuration
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * The static logger is created with the runtime message bundle. Entry and exit traces use
	 * LOGGER_NAME, which ends in a colon, as the source class, while FINER messages use CLASSNAME.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Starts as null, and each refresh dereferences it, so it must be assigned before the first
	 * getter that triggers a refresh runs.
	 */
	protected KpiAccess kpiAccess = null;
	//The indicator when to refresh the KpiBeans again
	private KpiBean K_Inactive_Patient_Ratio_In_VTKpiBean = null;
	/**
	 * Starts true, so the first getter for this KPI triggers a refresh. Nothing here sets it back
	 * to true, so the bean is fetched at most once per instance unless a refresh fails.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_VTKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_No_Of_Accepted_RequestKpiBean = null;
	/**
	 * One bean and one flag serve the value, target, low-range and high-range getters alike.
	 * Whichever of them runs first does the single refresh, and the others reuse the cached bean.
	 */
	private Boolean K_Total_No_Of_Accepted_RequestKpiBeanNeedsRefresh = true;

/**
 * end point
 *
 *
 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_VT_KR_Attention_528_ES_EndValue_264() throws OMRuntimeException {

		final String METHOD = "getK_Inactive_Patient_Ratio_In_VT_KR_Attention_528_ES_EndValue_264()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_VT_KR_Attention_528_ES_EndValue_264()", "Entry");
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The Boolean is unboxed here; it is never null because it starts as true and is only set
		// to false.
		if (K_Inactive_Patient_Ratio_In_VTKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_VT();
			// Cleared only after the refresh returns normally. If the refresh throws, the flag
			// stays true and the next call tries again.
			K_Inactive_Patient_Ratio_In_VTKpiBeanNeedsRefresh = false;
		}
		//Loop through the range beans and find the matching range bean
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_VTKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null list is handled like a list with no match, so both lead to the failure branch
		// below.
		if (kpiRangeBeans != null) {
			Iterator iterator = kpiRangeBeans.iterator();
			KpiRangeBean currentKpiRangeBean;
			while (iterator.hasNext()) {
				currentKpiRangeBean = (KpiRangeBean)iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_VT/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// With no matching range, the range information names the KPI and the "attention" range.
		// After reporting it, the method throws StopFurtherExecutionException, so no value reaches
		// the caller.
		if (kpiRangeBean == null) {
			final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Vermont Inactive Patients", "Inactive_Patient_ratio_in_VT");
			final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			final KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} else {
			// Reads the end boundary of the attention range. The start boundary of the same range
			// bean would come from getStartValue().
			value = kpiRangeBean.getEndValue();
		}
		// Only a non-null BigDecimal is wrapped. A null boundary is reported, and ret stays null
		// for the return.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_VT_KR_Attention_528_ES_EndValue_264()", ("KPI Value received from KPI Bean=" + value));
			}
			ret = new XsDecimal (value);
		} else {
			// This branch passes KPI-level information without the range name, unlike the
			// missing-range branch above.
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Vermont Inactive Patients", "Inactive_Patient_ratio_in_VT");
			final KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_VT_KR_Attention_528_ES_EndValue_264()", ("Exit:" + ret));
		}
		return ret;
	}

/**
 * Refresh KPI
 *
 *
 */
	public void refreshK_Total_No_Of_Accepted_Request() throws OMRuntimeException {

		final String METHOD = "refreshK_Total_No_Of_Accepted_Request() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_No_Of_Accepted_Request() ", "Entry");
		}
		try {
			// Passes the currently cached bean, which is null on the first call, and replaces the
			// field with whatever the access layer returns.
			K_Total_No_Of_Accepted_RequestKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Accepted_RequestKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Accepted Requests", "Total_No._of_Accepted_Request");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Throwing after the handler means no getter continues with a bean that failed to
			// refresh.
			throw new StopFurtherExecutionException(e);
		}
		// A null result is treated like an access failure, so after this method returns normally
		// the cached bean is non-null.
		if (K_Total_No_Of_Accepted_RequestKpiBean == null) {
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Accepted Requests", "Total_No._of_Accepted_Request");
			final KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Total_No_Of_Accepted_Request() ", "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Accepted_Request");
			}
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_No_Of_Accepted_Request() ", "Exit");
		}
	}

	/**
	 * Returns the current value of the total accepted requests KPI, refreshing the bean first if
	 * this is the first access on this instance.
	 */
	public XsDecimal getK_Total_No_Of_Accepted_Request() throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Accepted_Request()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Accepted_Request()", "Entry");
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		if (K_Total_No_Of_Accepted_RequestKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Accepted_Request();
			K_Total_No_Of_Accepted_RequestKpiBeanNeedsRefresh = false;
		}
		// Safe to dereference because a refresh that leaves the bean null throws before this
		// point.
		value = K_Total_No_Of_Accepted_RequestKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Accepted_Request()", ("KPI Value received from KPI Bean=" + value));
			}
			ret = new XsDecimal (value);
		} else {
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Accepted Requests", "Total_No._of_Accepted_Request");
			final KpiAccessException e = new KpiAccessException("KPI value was null");
			// A null KPI value is reported, but the method does not throw, so it returns null if
			// the handler returns.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Accepted_Request()", ("Exit:" + ret));
		}
		return ret;
	}

	/**
	 * Returns the target of the same KPI from the shared cached bean, so no second fetch happens
	 * if another getter has already refreshed it.
	 */
	public XsDecimal getK_Total_No_Of_Accepted_Request_Target_89() throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Accepted_Request_Target_89()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Accepted_Request_Target_89()", "Entry");
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		if (K_Total_No_Of_Accepted_RequestKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Accepted_Request();
			K_Total_No_Of_Accepted_RequestKpiBeanNeedsRefresh = false;
		}
		// The target comes from the same bean as the value, so both reflect a single refresh.
		value = K_Total_No_Of_Accepted_RequestKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Accepted_Request_Target_89()", ("KPI Value received from KPI Bean=" + value));
			}
			ret = new XsDecimal (value);
		} else {
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Accepted Requests", "Total_No._of_Accepted_Request");
			final KpiAccessException e = new KpiAccessException("KPI target value was null");
			// A missing target uses the target-specific handler and, like the value getter, falls
			// through and returns null.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Accepted_Request_Target_89()", ("Exit:" + ret));
		}
		return ret;
	}

/**
 * start point
 *
 *
 */
	public XsDecimal getK_Total_No_Of_Accepted_Request_KR_Low_530_KS_StartValue_265() throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Accepted_Request_KR_Low_530_KS_StartValue_265()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Accepted_Request_KR_Low_530_KS_StartValue_265()", "Entry");
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Uses the same flag as the value and target getters, so calling this one first also
		// serves them.
		if (K_Total_No_Of_Accepted_RequestKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Accepted_Request();
			K_Total_No_Of_Accepted_RequestKpiBeanNeedsRefresh = false;
		}
		//Loop through the range beans and find the matching range bean
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Accepted_RequestKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator iterator = kpiRangeBeans.iterator();
			KpiRangeBean currentKpiRangeBean;
			while (iterator.hasNext()) {
				currentKpiRangeBean = (KpiRangeBean)iterator.next();
				// Matches the "low" range id. The end-value getter below repeats the same scan on
				// its own and keeps no cached result.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Accepted_Request/low")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Accepted Requests", "Total_No._of_Accepted_Request");
			// The range information records "low" as both the range id and the range name, passed
			// alongside the KPI's information.
			final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");
			final KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} else {
			// Start boundary of the low range.
			value = kpiRangeBean.getStartValue();
		}
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Accepted_Request_KR_Low_530_KS_StartValue_265()", ("KPI Value received from KPI Bean=" + value));
			}
			ret = new XsDecimal (value);
		} else {
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Accepted Requests", "Total_No._of_Accepted_Request");
			final KpiAccessException e = new KpiAccessException("KPI range value was null");
			// A null start boundary is reported as a null range value, and ret stays null for the
			// return.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Accepted_Request_KR_Low_530_KS_StartValue_265()", ("Exit:" + ret));
		}
		return ret;
	}

/**
 * end point
 *
 *
 */
	public XsDecimal getK_Total_No_Of_Accepted_Request_KR_Low_530_ES_EndValue_265() throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Accepted_Request_KR_Low_530_ES_EndValue_265()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Accepted_Request_KR_Low_530_ES_EndValue_265()", "Entry");
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Shares the refresh with every other getter for this KPI. Only the range id matched and
		// the boundary read set it apart from the start-value getter.
		if (K_Total_No_Of_Accepted_RequestKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Accepted_Request();
			K_Total_No_Of_Accepted_RequestKpiBeanNeedsRefresh = false;
		}
		//Loop through the range beans and find the matching range bean
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Accepted_RequestKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator iterator = kpiRangeBeans.iterator();
			KpiRangeBean currentKpiRangeBean;
			while (iterator.hasNext()) {
				currentKpiRangeBean = (KpiRangeBean)iterator.next();
				// Same exact-match id as the low start getter, so both read boundaries from the
				// same range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Accepted_Request/low")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Accepted Requests", "Total_No._of_Accepted_Request");
			final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");
			final KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} else {
			// End boundary of the low range. Together with the start value it gives both edges of
			// that range as separate XsDecimal results.
			value = kpiRangeBean.getEndValue();
		}
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Accepted_Request_KR_Low_530_ES_EndValue_265()", ("KPI Value received from KPI Bean=" + value));
			}
			ret = new XsDecimal (value);
		} else {
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Accepted Requests", "Total_No._of_Accepted_Request");
			final KpiAccessException e = new KpiAccessException("KPI range value was null");
			// As with the other boundary getters, a null end value is reported and null is
			// returned if the handler returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Accepted_Request_KR_Low_530_ES_EndValue_265()", ("Exit:" + ret));
		}
		return ret;
	}

/**
 * start point
 *
 *
 */
	public XsDecimal getK_Total_No_Of_Accepted_Request_KR_High_532_KS_StartValue_266() throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Accepted_Request_KR_High_532_KS_StartValue_266()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Accepted_Request_KR_High_532_KS_StartValue_266()", "Entry");
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// If this is the first getter called for this KPI, the refresh happens here and every
		// later getter reuses the result.
		if (K_Total_No_Of_Accepted_RequestKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Accepted_Request();
			K_Total_No_Of_Accepted_RequestKpiBeanNeedsRefresh = false;
		}
		//Loop through the range beans and find the matching range bean
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Accepted_RequestKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator iterator = kpiRangeBeans.iterator();
			KpiRangeBean currentKpiRangeBean;
			while (iterator.hasNext()) {
				currentKpiRangeBean = (KpiRangeBean)iterator.next();
				// Matches the "high" range id. A list that holds only the low range reaches the
				// failure branch and stops execution.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Accepted_Request/high")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			final KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Accepted Requests", "Total_No._of_Accepted_Request");
			// Range information names "high", so a report can tell which of the KPI's ranges was
			// missing.
			final KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");
			final KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} else {
			// Start boundary of the high range.
			value = kpiRangeBean.getStartValue();
		}
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Accepted_Request_KR_High_532_KS_StartValue_266()", ("KPI Value received from KPI Bean=" + value));
			}
			ret = new XsDecimal (value);
		} else {
			final KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Accepted Requests", "Total_No._of_Accepted_Request");
			final KpiAccessException e = new KpiAccessException("KPI range value was null");
			// A null start boundary is reported as a null range value, without an exception from
			// this method.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Accepted_Request_KR_High_532_KS_StartValue_266()", ("Exit:" + ret));
		}
		return ret;
	}


}
