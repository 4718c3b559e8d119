/*
 * Serves the current value, target and range bounds of two KPIs to the runtime, reading each from
 * a KpiBean that this object keeps. Every getter first checks the refresh flag for its KPI. The
 * first call reloads the bean through a refresh method and clears the flag, so later calls on the
 * same instance reuse the cached bean. Range getters scan the bean's range list for one fixed
 * range id and stop execution with StopFurtherExecutionException when none matches. A null value
 * or target is reported through MCExceptionHandler, and if the handler returns, the getter returns
 * null.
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
import java.util.List;

/**
 * BeanRejectRequest_KPI_Context - A handler implementation for accessing KPIs at runtime.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {

	/**
	 * Used as the source class name in the FINER value logs, while LOGGER_NAME is used for the
	 * FINEST entry and exit traces and is handed to MCExceptionHandler.
	 */
	private final String CLASSNAME = this.getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Static, so one logger is shared by all instances; its messages are looked up in the runtime
	 * messages resource bundle.
	 */
	private static java.util.logging.Logger logger = java.util.logging.Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Must be assigned before the first FL getter runs, because
	 * refreshK_Total_No_Of_Reject_Request_In_FL dereferences it without a null check.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * Cached DC bean; it stays null until the DC refresh runs, and the DC range getters
	 * dereference it right after that refresh.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_DCKpiBean = null;
	/**
	 * Starts TRUE so the first DC getter triggers a refresh. Being private, it is set to FALSE
	 * only by this class's getters and never set back to TRUE here, so the DC bean is loaded once
	 * per instance.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_DCKpiBeanNeedsRefresh = Boolean.TRUE;
	/**
	 * Cached FL bean; refreshK_Total_No_Of_Reject_Request_In_FL replaces it and rejects a null
	 * result, so the FL getters can dereference it after a refresh.
	 */
	private KpiBean K_Total_No_Of_Reject_Request_In_FLKpiBean = null;
	/**
	 * Same one-shot refresh rule as the DC flag, applied to the FL bean.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_FLKpiBeanNeedsRefresh = Boolean.TRUE;

/**
 * Returns the start bound of the DC "warning" range as an XsDecimal, refreshing the DC bean on
 * first use.
 */
public XsDecimal getK_Total_No_Of_Reject_Request_In_DC_KR_Warning_1684_KS_StartValue_842 () throws OMRuntimeException {
	final String METHOD = "getK_Total_No_Of_Reject_Request_In_DC_KR_Warning_1684_KS_StartValue_842()";
	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_DC_KR_Warning_1684_KS_StartValue_842()", "Entry");

	//Verify that it is time to refresh the Kpi bean
	if(K_Total_No_Of_Reject_Request_In_DCKpiBeanNeedsRefresh.booleanValue()){
		// The flag is cleared only after the refresh returns, so if the refresh throws, the flag
		// stays TRUE and the next call tries again.
		refreshK_Total_No_Of_Reject_Request_In_DC();
		K_Total_No_Of_Reject_Request_In_DCKpiBeanNeedsRefresh = Boolean.FALSE;
	}

	// Assumes the refresh left a non-null bean; otherwise this line throws NullPointerException.
	List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_DCKpiBean.getKpiRangeBeans();
	KpiRangeBean kpiRangeBean = null;

	// A null range list is handled like a list with no match: kpiRangeBean stays null and the
	// failure branch below runs.
	if (kpiRangeBeans != null) {
		for (java.util.Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
			KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
	 	// The first range whose id equals the full path wins, and the loop stops there. A range
	 	// with a null id would throw NullPointerException here.
	 	if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_DC/warning")) {
	 				kpiRangeBean = currentKpiRangeBean;
	 		break;
	 	}
		}
	 }
	 // The failure is reported first and then always ends in StopFurtherExecutionException,
	 // whether or not the handler itself throws.
	 if (kpiRangeBean == null) {
	 	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in DC", "Total_No._of_Reject_Request_in_DC");
	 	// Adds the range name twice, under the same KPI information used elsewhere, so the report
	 	// names both the KPI and the missing range.
	 	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
	 	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");	 	
	 	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	 	throw new StopFurtherExecutionException(e);
	 }
	XsDecimal ret = null;
	BigDecimal value = null;
	value = kpiRangeBean.getStartValue();
	// Only a non-null BigDecimal is wrapped; for example, a start value of 10 comes back as an
	// XsDecimal holding 10.
	if (value != null) {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_DC_KR_Warning_1684_KS_StartValue_842()", "KPI Value received from KPI Bean=" + value);
		ret = new XsDecimal(value);
	} else {
		// Nothing is thrown here, so if handleKpiRangeValueNullThrowable returns normally, ret
		// stays null and null is returned.
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in DC", "Total_No._of_Reject_Request_in_DC");
		KpiAccessException e = new KpiAccessException("KPI range value was null");
		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	}
	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_DC_KR_Warning_1684_KS_StartValue_842()", "Exit:" + ret);
	return ret;

}

/**
 * Returns the end bound of the DC "warning" range, using the same refresh, lookup and failure
 * handling as the start-value getter but reading getEndValue.
 */
public XsDecimal getK_Total_No_Of_Reject_Request_In_DC_KR_Warning_1684_ES_EndValue_842 () throws OMRuntimeException {
	final String METHOD = "getK_Total_No_Of_Reject_Request_In_DC_KR_Warning_1684_ES_EndValue_842()";
	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_DC_KR_Warning_1684_ES_EndValue_842()", "Entry");

	//Verify that it is time to refresh the Kpi bean
	if(K_Total_No_Of_Reject_Request_In_DCKpiBeanNeedsRefresh.booleanValue()){
		refreshK_Total_No_Of_Reject_Request_In_DC();
		K_Total_No_Of_Reject_Request_In_DCKpiBeanNeedsRefresh = Boolean.FALSE;
	}

	List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_DCKpiBean.getKpiRangeBeans();
	KpiRangeBean kpiRangeBean = null;

	if (kpiRangeBeans != null) {
		for (java.util.Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
			KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
	 	if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_DC/warning")) {
	 				kpiRangeBean = currentKpiRangeBean;
	 		break;
	 	}
		}
	 }
	 // A missing "warning" range stops execution here, before any end value is read.
	 if (kpiRangeBean == null) {
	 	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in DC", "Total_No._of_Reject_Request_in_DC");
	 	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
	 	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");	 	
	 	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	 	throw new StopFurtherExecutionException(e);
	 }
	XsDecimal ret = null;
	BigDecimal value = null;
	// For a warning range from 10 to 20, this reads 20, while the start-value getter reads 10 from
	// the same bean.
	value = kpiRangeBean.getEndValue();
	if (value != null) {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_DC_KR_Warning_1684_ES_EndValue_842()", "KPI Value received from KPI Bean=" + value);
		ret = new XsDecimal(value);
	} else {
		// A null end bound is reported but not thrown, so the method can return null.
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in DC", "Total_No._of_Reject_Request_in_DC");
		KpiAccessException e = new KpiAccessException("KPI range value was null");
		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	}
	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_DC_KR_Warning_1684_ES_EndValue_842()", "Exit:" + ret);
	return ret;

}

/**
 * Returns the start bound of the DC "attention" range; it shares the DC bean and refresh flag with
 * the warning getters, so whichever of them runs first does the one refresh.
 */
public XsDecimal getK_Total_No_Of_Reject_Request_In_DC_KR_Attention_1686_KS_StartValue_843 () throws OMRuntimeException {
	final String METHOD = "getK_Total_No_Of_Reject_Request_In_DC_KR_Attention_1686_KS_StartValue_843()";
	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_DC_KR_Attention_1686_KS_StartValue_843()", "Entry");

	//Verify that it is time to refresh the Kpi bean
	if(K_Total_No_Of_Reject_Request_In_DCKpiBeanNeedsRefresh.booleanValue()){
		refreshK_Total_No_Of_Reject_Request_In_DC();
		K_Total_No_Of_Reject_Request_In_DCKpiBeanNeedsRefresh = Boolean.FALSE;
	}

	List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_DCKpiBean.getKpiRangeBeans();
	KpiRangeBean kpiRangeBean = null;

	if (kpiRangeBeans != null) {
		for (java.util.Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
			KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
	 	// Matches the "attention" range id, not the "warning" one, so the two range pairs are read
	 	// from different entries of the same list.
	 	if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_DC/attention")) {
	 				kpiRangeBean = currentKpiRangeBean;
	 		break;
	 	}
		}
	 }
	 if (kpiRangeBean == null) {
	 	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in DC", "Total_No._of_Reject_Request_in_DC");
	 	// The range information names "attention", so a failure report identifies which range was
	 	// missing.
	 	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
	 	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");	 	
	 	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	 	throw new StopFurtherExecutionException(e);
	 }
	XsDecimal ret = null;
	BigDecimal value = null;
	value = kpiRangeBean.getStartValue();
	if (value != null) {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_DC_KR_Attention_1686_KS_StartValue_843()", "KPI Value received from KPI Bean=" + value);
		ret = new XsDecimal(value);
	} else {
		// A null start bound is reported through the handler, and null is returned if the handler
		// returns.
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in DC", "Total_No._of_Reject_Request_in_DC");
		KpiAccessException e = new KpiAccessException("KPI range value was null");
		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	}
	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_DC_KR_Attention_1686_KS_StartValue_843()", "Exit:" + ret);
	return ret;

}

/**
 * Returns the end bound of the DC "attention" range, with the same lookup and failure rules as the
 * other range getters.
 */
public XsDecimal getK_Total_No_Of_Reject_Request_In_DC_KR_Attention_1686_ES_EndValue_843 () throws OMRuntimeException {
	final String METHOD = "getK_Total_No_Of_Reject_Request_In_DC_KR_Attention_1686_ES_EndValue_843()";
	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_DC_KR_Attention_1686_ES_EndValue_843()", "Entry");

	//Verify that it is time to refresh the Kpi bean
	if(K_Total_No_Of_Reject_Request_In_DCKpiBeanNeedsRefresh.booleanValue()){
		refreshK_Total_No_Of_Reject_Request_In_DC();
		K_Total_No_Of_Reject_Request_In_DCKpiBeanNeedsRefresh = Boolean.FALSE;
	}

	List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_DCKpiBean.getKpiRangeBeans();
	KpiRangeBean kpiRangeBean = null;

	if (kpiRangeBeans != null) {
		for (java.util.Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
			KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
	 	if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_DC/attention")) {
	 				kpiRangeBean = currentKpiRangeBean;
	 		break;
	 	}
		}
	 }
	 // A missing range always ends in StopFurtherExecutionException after it is reported.
	 if (kpiRangeBean == null) {
	 	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in DC", "Total_No._of_Reject_Request_in_DC");
	 	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
	 	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");	 	
	 	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	 	throw new StopFurtherExecutionException(e);
	 }
	XsDecimal ret = null;
	BigDecimal value = null;
	value = kpiRangeBean.getEndValue();
	if (value != null) {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_DC_KR_Attention_1686_ES_EndValue_843()", "KPI Value received from KPI Bean=" + value);
		ret = new XsDecimal(value);
	} else {
		// A null end bound is only reported here, and the method returns null if the handler does
		// not throw.
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in DC", "Total_No._of_Reject_Request_in_DC");
		KpiAccessException e = new KpiAccessException("KPI range value was null");
		MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	}
	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_DC_KR_Attention_1686_ES_EndValue_843()", "Exit:" + ret);
	return ret;

}

/**
 * Reloads the FL bean by passing the current cached bean to kpiAccess and keeping the bean it
 * returns. The FL getters call it through their refresh flag, and because it is public it can also
 * be called directly without touching that flag.
 */
public void refreshK_Total_No_Of_Reject_Request_In_FL () throws OMRuntimeException {
	final String METHOD = "refreshK_Total_No_Of_Reject_Request_In_FL() ";
	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_No_Of_Reject_Request_In_FL() ", "Entry");

	try {
		// On the first call the cached bean is still null, so that null is what gets passed to
		// refreshKpiValueTargetRanges.
		K_Total_No_Of_Reject_Request_In_FLKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_FLKpiBean);
	} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in FL", "Total_No._of_Reject_Request_in_FL");
		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
	}
	// A null result is treated as a refresh failure, so the FL getters never reach a null bean
	// after a successful refresh.
	if (K_Total_No_Of_Reject_Request_In_FLKpiBean == null) {
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in FL", "Total_No._of_Reject_Request_in_FL");
		KpiAccessException e = new KpiAccessException("KPI Bean was null");
		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
	}
	
	// Logs the KPI path only, not the refreshed values.
	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Total_No_Of_Reject_Request_In_FL() ", "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_FL");
	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_No_Of_Reject_Request_In_FL() ", "Exit");

}

/**
 * Returns the current FL KPI value as an XsDecimal, refreshing the FL bean on the first call only.
 */
public XsDecimal getK_Total_No_Of_Reject_Request_In_FL () throws OMRuntimeException {
	final String METHOD = "getK_Total_No_Of_Reject_Request_In_FL()";
	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_FL()", "Entry");

	//Verify that it is time to refresh the Kpi bean
	if(K_Total_No_Of_Reject_Request_In_FLKpiBeanNeedsRefresh.booleanValue()){
		// The flag is cleared only after a successful refresh; a thrown
		// StopFurtherExecutionException leaves it TRUE.
		refreshK_Total_No_Of_Reject_Request_In_FL();
		K_Total_No_Of_Reject_Request_In_FLKpiBeanNeedsRefresh = Boolean.FALSE;
	}

	XsDecimal ret = null;
	BigDecimal value = null;
	// Reads the value from the cached bean, so later calls on this instance return the value
	// loaded at refresh time.
	value = K_Total_No_Of_Reject_Request_In_FLKpiBean.getKpiValue();
	if (value != null) {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_FL()", "KPI Value received from KPI Bean=" + value);
		ret = new XsDecimal(value);
	} else {
		// A null KPI value goes to handleKpiValueNullThrowable rather than the range handlers, and
		// null is returned if that handler returns.
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in FL", "Total_No._of_Reject_Request_in_FL");
		KpiAccessException e = new KpiAccessException("KPI value was null");
		MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	}
	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_FL()", "Exit:" + ret);
	return ret;

}

/**
 * Returns the FL KPI target, sharing the cached bean and the one-shot refresh with
 * getK_Total_No_Of_Reject_Request_In_FL.
 */
public XsDecimal getK_Total_No_Of_Reject_Request_In_FL_Target_284 () throws OMRuntimeException {
	final String METHOD = "getK_Total_No_Of_Reject_Request_In_FL_Target_284()";
	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_FL_Target_284()", "Entry");

	//Verify that it is time to refresh the Kpi bean
	if(K_Total_No_Of_Reject_Request_In_FLKpiBeanNeedsRefresh.booleanValue()){
		refreshK_Total_No_Of_Reject_Request_In_FL();
		K_Total_No_Of_Reject_Request_In_FLKpiBeanNeedsRefresh = Boolean.FALSE;
	}

	XsDecimal ret = null;
	BigDecimal value = null;
	// Read from the same bean as the value, so a target and a value fetched on one instance come
	// from the same refresh.
	value = K_Total_No_Of_Reject_Request_In_FLKpiBean.getTarget();
	if (value != null) {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Reject_Request_In_FL_Target_284()", "KPI Value received from KPI Bean=" + value);
		ret = new XsDecimal(value);
	} else {
		// A missing target is reported through handleKpiTargetValueNullThrowable, and the method
		// returns null if that handler does not throw.
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in FL", "Total_No._of_Reject_Request_in_FL");
		KpiAccessException e = new KpiAccessException("KPI target value was null");
		MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	}
	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Reject_Request_In_FL_Target_284()", "Exit:" + ret);
	return ret;

}
}
