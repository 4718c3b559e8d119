/*
 * Serves the current value, target and range boundaries of two KPIs to model logic, reading them
 * from a KpiAccess service into cached KpiBean fields. Every getter checks its KPI's needs-refresh
 * flag, refreshes the cached bean once, clears the flag, then reads one BigDecimal from the bean
 * and wraps it in an XsDecimal. Range getters search the bean's range list for a fixed range id. A
 * missing bean or range is reported through MCExceptionHandler and then
 * StopFurtherExecutionException is thrown. A null value is only reported, and the getter returns
 * null unless the handler itself throws.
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {

	/**
	 * Runtime class name, so FINER value traces carry a subclass's name if this class is extended;
	 * entry and exit traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:"; 
	/**
	 * Shared by all instances; the second argument names the resource bundle the logger resolves
	 * messages from.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Must be assigned before the first FL refresh, because refreshK_Reject_Request_Ratio_In_FL
	 * calls it without a null check.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * Holds the DC KPI after refreshK_Reject_Request_Ratio_In_DC runs; the DC range getters
	 * dereference it right after that refresh.
	 */
	private KpiBean K_Reject_Request_Ratio_In_DCKpiBean = null;
	/**
	 * Starts true so the first DC getter fetches the bean; it becomes false only after a refresh
	 * returns normally, so a refresh that throws is retried on the next call.
	 */
	private Boolean K_Reject_Request_Ratio_In_DCKpiBeanNeedsRefresh = true;
	/**
	 * Starts null and is replaced by whatever refreshKpiValueTargetRanges returns; every FL getter
	 * reads it.
	 */
	private KpiBean K_Reject_Request_Ratio_In_FLKpiBean = null;
	/**
	 * Same lazy-refresh rule as the DC flag: one successful refresh per instance, after which
	 * every FL getter reuses the cached bean.
	 */
	private Boolean K_Reject_Request_Ratio_In_FLKpiBeanNeedsRefresh = true;

	/**
	 * Returns the lower bound of the DC "acceptable" range; the matching end-value getter below
	 * runs the same lookup and reads getEndValue instead.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_DC_KR_Acceptable_1452_KS_StartValue_726() throws OMRuntimeException {		

		final String METHOD = "getK_Reject_Request_Ratio_In_DC_KR_Acceptable_1452_KS_StartValue_726()";

		if (logger.isLoggable(WsLevel.FINEST)) {		
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		XsDecimal ret = null;

		// Clearing the flag after the call, not before, keeps it set when the refresh fails.
		if (K_Reject_Request_Ratio_In_DCKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_DC();
			K_Reject_Request_Ratio_In_DCKpiBeanNeedsRefresh = false;
		}
		
		// A null list and a list with no matching id both end in the same missing-range failure
		// below.
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_DCKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
				// Ids are compared as exact strings, and the first match wins because of the
				// break; any later entry with the same id is ignored.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_DC/acceptable")) {
					kpiRangeBean = currentKpiRangeBean; 
					break;
				}
			}
		}
		// A missing range is treated as fatal. The handler records it with both the KPI and the
		// range context, and the throw stops the rest of the model logic even if the handler
		// returns.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "District of Columbia Rejected Requests", "Reject_request_ratio_in_DC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME); 
			throw new StopFurtherExecutionException(e);
		}
		BigDecimal value = null;
		// For example, if the matched range starts at 0.10, this method returns an XsDecimal
		// wrapping 0.10.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, ("KPI Value received from KPI Bean=" + value));
			}
			ret = new XsDecimal(value);
		}
		else {
			// Unlike the missing-range path, nothing is thrown here, so unless the handler throws,
			// the caller receives null and must handle it.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "District of Columbia Rejected Requests", "Reject_request_ratio_in_DC");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}

        if (logger.isLoggable(WsLevel.FINEST)) {	
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, ("Exit:" + ret));
		}

		return ret;
	}

	/**
	 * Shares the refresh flag and range lookup of the start-value getter, so whichever runs first
	 * triggers the only DC refresh.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_DC_KR_Acceptable_1452_ES_EndValue_726() throws OMRuntimeException {		

		final String METHOD = "getK_Reject_Request_Ratio_In_DC_KR_Acceptable_1452_ES_EndValue_726()";

		if (logger.isLoggable(WsLevel.FINEST)) {		
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		XsDecimal ret = null;

		if (K_Reject_Request_Ratio_In_DCKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_DC();
			K_Reject_Request_Ratio_In_DCKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_DCKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_DC/acceptable")) {
					kpiRangeBean = currentKpiRangeBean; 
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "District of Columbia Rejected Requests", "Reject_request_ratio_in_DC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME); 
			throw new StopFurtherExecutionException(e);
		}
		BigDecimal value = null;
		// For example, with the "acceptable" range spanning 0.00 to 0.05, the start getter yields
		// 0.00 and this one yields 0.05.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, ("KPI Value received from KPI Bean=" + value));
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "District of Columbia Rejected Requests", "Reject_request_ratio_in_DC");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}

        if (logger.isLoggable(WsLevel.FINEST)) {	
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, ("Exit:" + ret));
		}

		return ret;
	}

	/**
	 * Replaces the cached FL bean with a freshly loaded one and fails hard on any error. Getters
	 * call it through the needs-refresh flag; a direct call reloads the bean but leaves the flag
	 * unchanged.
	 */
	public void refreshK_Reject_Request_Ratio_In_FL() throws OMRuntimeException {

		final String METHOD = "refreshK_Reject_Request_Ratio_In_FL() ";

		if (logger.isLoggable(WsLevel.FINEST)) {		
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

        try {
			// The current cached bean, null on the first call, is passed in and replaced by the
			// returned bean.
			K_Reject_Request_Ratio_In_FLKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_FLKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

			// The service's own KpiAccessException is wrapped with the KPI's display and id names
			// so the handler can report which KPI failed.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Florida Rejected Requests", "Reject_request_ratio_in_FL");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			// Throwing here also leaves the FL flag set, so the next getter tries the refresh
			// again.
			throw new StopFurtherExecutionException(e);
        }

		// A successful call can still return null; that is treated like an access failure instead
		// of being cached.
		if (K_Reject_Request_Ratio_In_FLKpiBean != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Reject_request_ratio_in_FL");
			}
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Florida Rejected Requests", "Reject_request_ratio_in_FL");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

        if (logger.isLoggable(WsLevel.FINEST)) {	
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

		return;
	}

	/**
	 * Returns the FL KPI's current value; a null value is reported through
	 * handleKpiValueNullThrowable and yields null.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_FL() throws OMRuntimeException {		

		final String METHOD = "getK_Reject_Request_Ratio_In_FL()";

		if (logger.isLoggable(WsLevel.FINEST)) {		
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		XsDecimal ret = null;

		// All four FL getters share this flag, so the first of them to run pays for the single
		// refresh.
		if (K_Reject_Request_Ratio_In_FLKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_FL();
			K_Reject_Request_Ratio_In_FLKpiBeanNeedsRefresh = false;
		}
		
		BigDecimal value = null;
		// After a successful refresh the bean is non-null, because the refresh throws otherwise.
		value = K_Reject_Request_Ratio_In_FLKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, ("KPI Value received from KPI Bean=" + value));
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Florida Rejected Requests", "Reject_request_ratio_in_FL");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}

        if (logger.isLoggable(WsLevel.FINEST)) {	
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, ("Exit:" + ret));
		}

		return ret;
	}

	/**
	 * Returns the FL KPI's target, which the bean stores apart from its current value and its
	 * ranges.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_FL_Target_245() throws OMRuntimeException {		

		final String METHOD = "getK_Reject_Request_Ratio_In_FL_Target_245()";

		if (logger.isLoggable(WsLevel.FINEST)) {		
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		XsDecimal ret = null;

		if (K_Reject_Request_Ratio_In_FLKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_FL();
			K_Reject_Request_Ratio_In_FLKpiBeanNeedsRefresh = false;
		}
		
		BigDecimal value = null;
		// For example, a bean whose target is 0.05 makes this method return an XsDecimal of 0.05,
		// whatever the current KPI value is.
		value = K_Reject_Request_Ratio_In_FLKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, ("KPI Value received from KPI Bean=" + value));
			}
			ret = new XsDecimal(value);
		}
		else {
			// A null target goes to a handler specific to targets, so it can be told apart from a
			// null value or a null range bound.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Florida Rejected Requests", "Reject_request_ratio_in_FL");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}

        if (logger.isLoggable(WsLevel.FINEST)) {	
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, ("Exit:" + ret));
		}

		return ret;
	}

	/**
	 * Returns the lower bound of the FL "attention" range, found by searching the refreshed FL
	 * bean's range list.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_FL_KR_Attention_1454_KS_StartValue_727() throws OMRuntimeException {		

		final String METHOD = "getK_Reject_Request_Ratio_In_FL_KR_Attention_1454_KS_StartValue_727()";

		if (logger.isLoggable(WsLevel.FINEST)) {		
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		XsDecimal ret = null;

		if (K_Reject_Request_Ratio_In_FLKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_FL();
			K_Reject_Request_Ratio_In_FLKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_FLKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
				// Only the "attention" range of the FL KPI is looked up here, under the fully
				// qualified id that includes the model and KPI names.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_FL/attention")) {
					kpiRangeBean = currentKpiRangeBean; 
					break;
				}
			}
		}
		// The range context passes "attention" as both range arguments, matching how the DC
		// getters pass "acceptable".
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Florida Rejected Requests", "Reject_request_ratio_in_FL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME); 
			throw new StopFurtherExecutionException(e);
		}
		BigDecimal value = null;
		// Reads only the lower bound; the end-value getter below repeats the whole search to read
		// the upper bound.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, ("KPI Value received from KPI Bean=" + value));
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Florida Rejected Requests", "Reject_request_ratio_in_FL");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}

        if (logger.isLoggable(WsLevel.FINEST)) {	
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, ("Exit:" + ret));
		}

		return ret;
	}

	/**
	 * Returns the upper bound of the FL "attention" range, using the same lookup and failure
	 * handling as the start-value getter.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_FL_KR_Attention_1454_ES_EndValue_727() throws OMRuntimeException {		

		final String METHOD = "getK_Reject_Request_Ratio_In_FL_KR_Attention_1454_ES_EndValue_727()";

		if (logger.isLoggable(WsLevel.FINEST)) {		
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		XsDecimal ret = null;

		if (K_Reject_Request_Ratio_In_FLKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_FL();
			K_Reject_Request_Ratio_In_FLKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_FLKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_FL/attention")) {
					kpiRangeBean = currentKpiRangeBean; 
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Florida Rejected Requests", "Reject_request_ratio_in_FL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME); 
			throw new StopFurtherExecutionException(e);
		}
		BigDecimal value = null;
		// For example, an "attention" range from 0.05 to 0.15 makes the start getter return 0.05
		// and this one return 0.15.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, ("KPI Value received from KPI Bean=" + value));
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Florida Rejected Requests", "Reject_request_ratio_in_FL");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		}

        if (logger.isLoggable(WsLevel.FINEST)) {	
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, ("Exit:" + ret));
		}

		// Null here means the range was found but had no end value and the handler did not throw.
		return ret;
	}

}
