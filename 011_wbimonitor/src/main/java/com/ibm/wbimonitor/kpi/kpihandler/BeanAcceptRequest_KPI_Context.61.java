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

import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * This class exposes one KPI context's values as XsDecimal. It refreshes each KPI bean lazily
 * through kpiAccess and picks range bounds out of the bean by range id. Missing beans or ranges
 * stop execution. Missing values are passed to MCExceptionHandler and come back as null.
 */
public class BeanAcceptRequest_KPI_Context
extends BaseBeanAcceptRequest_KPI_Context 
implements AcceptRequest_KPI_Context
{

	private final String CLASSNAME = getClass().getName();
	/**
	 * This is the sourceClass used for entry/exit traces and for the handler calls. It carries a
	 * trailing ":", unlike CLASSNAME, which is used for the FINER value traces.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler."+"BeanAcceptRequest_KPI_Context"+":";
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler."+"BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * This must be set before any refresh runs. With the initial null, the refresh call would fail
	 * with a NullPointerException before any KPI handling.
	 */
	protected KpiAccess kpiAccess = null;
	// per KPI definition "Inactive_Patient_ratio_in_MN"
	private KpiBean K_Inactive_Patient_Ratio_In_MNKpiBean = null;
	/**
	 * The flag is boxed, so the "== true" checks unbox it. It starts true, so the first getter for
	 * this KPI always triggers a refresh.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_MNKpiBeanNeedsRefresh = true;
	// per KPI definition "Inactive_Patient_ratio_in_MS"
	private KpiBean K_Inactive_Patient_Ratio_In_MSKpiBean = null;
	/**
	 * This is independent of the MN flag. Refreshing one KPI never marks the other as fresh.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_MSKpiBeanNeedsRefresh = true;

		
	
	// here on for KPI "Inactive_Patient_ratio_in_MN"
	public XsDecimal getK_Inactive_Patient_Ratio_In_MN_KR_Warning_194_ES_EndValue_97() throws OMRuntimeException {
	
		final String METHOD = "getK_Inactive_Patient_Ratio_In_MN_KR_Warning_194_ES_EndValue_97()";

		// a simple entry trace to help with tracking flow
		if (logger.isLoggable(WsLevel.FINEST)) {
			// The isLoggable guard avoids building trace strings when FINEST is off. The same
			// pattern is used for every trace in this class.
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_MN_KR_Warning_194_ES_EndValue_97()", "Entry");
		}

		// refresh the KPI bean reference for this KPI if necessary
		if( K_Inactive_Patient_Ratio_In_MNKpiBeanNeedsRefresh == true) {
			refreshK_Inactive_Patient_Ratio_In_MN();
			K_Inactive_Patient_Ratio_In_MNKpiBeanNeedsRefresh = false;
		}

		// locate the KpiRangeBean with a kpiRangeId equal to "/HealthcarePayer/Inactive_Patient_ratio_in_MN/warning"
		KpiRangeBean kpiRangeBean = null;
		// This dereferences the MN bean without a null check. It relies on the refresh having left
		// a non-null bean in the field.
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_MNKpiBean.getKpiRangeBeans();
		// A null range list is handled the same as a list with no matching id: both end in the
		// "KPI Range Bean was null" failure below.
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while(iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// The match is by exact, case-sensitive id, and the first match wins. Any later
				// range with the same id is ignored.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_MN/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// check to see if the KpiRangeBean was found
		if (kpiRangeBean == null) {
			// The KPI-level execution info is wrapped in range-level info so the handler can
			// report which range id, here "warning", was missing.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Minnesota Inactive Patients", "Inactive_Patient_ratio_in_MN");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo, "warning", "warning" );					
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// The handler is only given the failure to record. The throw after it is
			// unconditional, so this method never returns without a range bean.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// we cannot proceed with a null kpiRangeBean
			throw new StopFurtherExecutionException(e);
		}

		// define a return holder
		XsDecimal ret = null;
		// define a holder for the raw value to extract
		java.math.BigDecimal value = null;
		// Only the end bound of the warning range is read. A range with no end value counts as a
		// null value below, not as a missing range.
		value = kpiRangeBean.getEndValue();
		
		// make sure value was extracted
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_MN_KR_Warning_194_ES_EndValue_97()", "KPI Value received from KPI Bean="+value);
			}
			// wrap raw value in XSD type wrapper
			ret = new XsDecimal(value);
		} else {
			// Unlike the missing-range case, nothing is thrown here. If the handler returns
			// normally, ret stays null and the method returns null to its caller.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Minnesota Inactive Patients", "Inactive_Patient_ratio_in_MN");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// an exit trace to help with tracking flow, note we trace the ret value here, not the value
		if (logger.isLoggable(WsLevel.FINEST)) {
			// The exit trace logs ret, so a null value shows here as "Exit:null" even though the
			// FINER value trace was skipped.
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_MN_KR_Warning_194_ES_EndValue_97()", "Exit:"+ret);
		}

		// return the data retrieved
		return ret;
	}

	// here on for KPI "Inactive_Patient_ratio_in_MN"
	public XsDecimal getK_Inactive_Patient_Ratio_In_MN_KR_Attention_196_KS_StartValue_98() throws OMRuntimeException {
	
		final String METHOD = "getK_Inactive_Patient_Ratio_In_MN_KR_Attention_196_KS_StartValue_98()";

		// a simple entry trace to help with tracking flow
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_MN_KR_Attention_196_KS_StartValue_98()", "Entry");
		}

		// refresh the KPI bean reference for this KPI if necessary
		if( K_Inactive_Patient_Ratio_In_MNKpiBeanNeedsRefresh == true) {
			refreshK_Inactive_Patient_Ratio_In_MN();
			K_Inactive_Patient_Ratio_In_MNKpiBeanNeedsRefresh = false;
		}

		// locate the KpiRangeBean with a kpiRangeId equal to "/HealthcarePayer/Inactive_Patient_ratio_in_MN/attention"
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_MNKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while(iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// This is the same range id as the attention end-value getter further down. The
				// two methods differ only in reading the start rather than the end bound.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_MN/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// check to see if the KpiRangeBean was found
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Minnesota Inactive Patients", "Inactive_Patient_ratio_in_MN");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo, "attention", "attention" );					
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// we cannot proceed with a null kpiRangeBean
			throw new StopFurtherExecutionException(e);
		}

		// define a return holder
		XsDecimal ret = null;
		// define a holder for the raw value to extract
		java.math.BigDecimal value = null;
		// A null start bound goes to handleKpiRangeValueNullThrowable. If that handler returns,
		// this getter returns null.
		value = kpiRangeBean.getStartValue();
		
		// make sure value was extracted
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_MN_KR_Attention_196_KS_StartValue_98()", "KPI Value received from KPI Bean="+value);
			}
			// wrap raw value in XSD type wrapper
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Minnesota Inactive Patients", "Inactive_Patient_ratio_in_MN");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// an exit trace to help with tracking flow, note we trace the ret value here, not the value
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_MN_KR_Attention_196_KS_StartValue_98()", "Exit:"+ret);
		}

		// return the data retrieved
		return ret;
	}

	// here on for KPI "Inactive_Patient_ratio_in_MN"
	public XsDecimal getK_Inactive_Patient_Ratio_In_MN_KR_Attention_196_ES_EndValue_98() throws OMRuntimeException {
	
		final String METHOD = "getK_Inactive_Patient_Ratio_In_MN_KR_Attention_196_ES_EndValue_98()";

		// a simple entry trace to help with tracking flow
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_MN_KR_Attention_196_ES_EndValue_98()", "Entry");
		}

		// refresh the KPI bean reference for this KPI if necessary
		if( K_Inactive_Patient_Ratio_In_MNKpiBeanNeedsRefresh == true) {
			refreshK_Inactive_Patient_Ratio_In_MN();
			K_Inactive_Patient_Ratio_In_MNKpiBeanNeedsRefresh = false;
		}

		// locate the KpiRangeBean with a kpiRangeId equal to "/HealthcarePayer/Inactive_Patient_ratio_in_MN/attention"
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_MNKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while(iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// This shares its lookup with the attention start-value getter, so a missing
				// "attention" range stops both the same way.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_MN/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// check to see if the KpiRangeBean was found
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Minnesota Inactive Patients", "Inactive_Patient_ratio_in_MN");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo, "attention", "attention" );					
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// we cannot proceed with a null kpiRangeBean
			throw new StopFurtherExecutionException(e);
		}

		// define a return holder
		XsDecimal ret = null;
		// define a holder for the raw value to extract
		java.math.BigDecimal value = null;
		value = kpiRangeBean.getEndValue();
		
		// make sure value was extracted
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_MN_KR_Attention_196_ES_EndValue_98()", "KPI Value received from KPI Bean="+value);
			}
			// wrap raw value in XSD type wrapper
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Minnesota Inactive Patients", "Inactive_Patient_ratio_in_MN");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// an exit trace to help with tracking flow, note we trace the ret value here, not the value
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_MN_KR_Attention_196_ES_EndValue_98()", "Exit:"+ret);
		}

		// return the data retrieved
		return ret;
	}

	// here on for KPI "Inactive_Patient_ratio_in_MS"
	public void refreshK_Inactive_Patient_Ratio_In_MS() throws OMRuntimeException {
	
		final String METHOD = "refreshK_Inactive_Patient_Ratio_In_MS() ";

		// a simple entry trace to help with tracking flow
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Inactive_Patient_Ratio_In_MS() ", "Entry");
		}
		try {
			// The current bean, which is null on the first call, is passed in, and the field is
			// overwritten with whatever comes back. kpiAccess must be assigned before this runs.
			K_Inactive_Patient_Ratio_In_MSKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_MSKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The checked SPI exception is passed to the handler and then rethrown wrapped in
			// StopFurtherExecutionException. The needs-refresh flag in the caller therefore stays
			// set.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Mississippi Inactive Patients", "Inactive_Patient_ratio_in_MS");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// we cannot proceed with a null kpiBean
			throw new StopFurtherExecutionException(e);
		}
		
		// A successful call that returns null is treated the same as an access failure, because
		// every getter on this KPI dereferences the bean without checking it.
		if (K_Inactive_Patient_Ratio_In_MSKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Mississippi Inactive Patients", "Inactive_Patient_ratio_in_MS");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// we cannot proceed with a null kpiBean
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			// Only the KPI id is logged here, not the bean's contents.
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Inactive_Patient_Ratio_In_MS() ", "Refreshed KPI Bean="+"/HealthcarePayer/Inactive_Patient_ratio_in_MS");
		}

		// an exit trace to help with tracking flow
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Inactive_Patient_Ratio_In_MS() ", "Exit");
		}

	}

	// here on for KPI "Inactive_Patient_ratio_in_MS"
	public XsDecimal getK_Inactive_Patient_Ratio_In_MS() throws OMRuntimeException {
	
		final String METHOD = "getK_Inactive_Patient_Ratio_In_MS()";

		// a simple entry trace to help with tracking flow
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_MS()", "Entry");
		}

		// refresh the KPI bean reference for this KPI if necessary
		if( K_Inactive_Patient_Ratio_In_MSKpiBeanNeedsRefresh == true) {
			// Same lazy-refresh rule as the MN getters. The MS bean is refreshed at most once per
			// instance unless a refresh fails and leaves the flag set.
			refreshK_Inactive_Patient_Ratio_In_MS();
			K_Inactive_Patient_Ratio_In_MSKpiBeanNeedsRefresh = false;
		}

		// define a return holder
		XsDecimal ret = null;
		// define a holder for the raw value to extract
		java.math.BigDecimal value = null;
		// This reads the KPI's own value rather than a range bound. A null value is reported
		// through handleKpiValueNullThrowable and produces a null return instead of an exception.
		value = K_Inactive_Patient_Ratio_In_MSKpiBean.getKpiValue();
		
		// make sure value was extracted
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_MS()", "KPI Value received from KPI Bean="+value);
			}
			// wrap raw value in XSD type wrapper
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Mississippi Inactive Patients", "Inactive_Patient_ratio_in_MS");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// an exit trace to help with tracking flow, note we trace the ret value here, not the value
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_MS()", "Exit:"+ret);
		}

		// return the data retrieved
		return ret;
	}

	// here on for KPI "Inactive_Patient_ratio_in_MS"
	public XsDecimal getK_Inactive_Patient_Ratio_In_MS_Target_33() throws OMRuntimeException {
	
		final String METHOD = "getK_Inactive_Patient_Ratio_In_MS_Target_33()";

		// a simple entry trace to help with tracking flow
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_MS_Target_33()", "Entry");
		}

		// refresh the KPI bean reference for this KPI if necessary
		if( K_Inactive_Patient_Ratio_In_MSKpiBeanNeedsRefresh == true) {
			refreshK_Inactive_Patient_Ratio_In_MS();
			K_Inactive_Patient_Ratio_In_MSKpiBeanNeedsRefresh = false;
		}

		// define a return holder
		XsDecimal ret = null;
		// define a holder for the raw value to extract
		java.math.BigDecimal value = null;
		// The target comes from the same refreshed bean as the KPI value. A null target is
		// reported separately, through handleKpiTargetValueNullThrowable, and the method returns
		// null.
		value = K_Inactive_Patient_Ratio_In_MSKpiBean.getTarget();
		
		// make sure value was extracted
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_MS_Target_33()", "KPI Value received from KPI Bean="+value);
			}
			// wrap raw value in XSD type wrapper
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Mississippi Inactive Patients", "Inactive_Patient_ratio_in_MS");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// an exit trace to help with tracking flow, note we trace the ret value here, not the value
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_MS_Target_33()", "Exit:"+ret);
		}

		// return the data retrieved
		return ret;
	}

	// here on for KPI "Inactive_Patient_ratio_in_MS"
	public XsDecimal getK_Inactive_Patient_Ratio_In_MS_KR_Acceptable_198_KS_StartValue_99() throws OMRuntimeException {
	
		final String METHOD = "getK_Inactive_Patient_Ratio_In_MS_KR_Acceptable_198_KS_StartValue_99()";

		// a simple entry trace to help with tracking flow
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_MS_KR_Acceptable_198_KS_StartValue_99()", "Entry");
		}

		// refresh the KPI bean reference for this KPI if necessary
		if( K_Inactive_Patient_Ratio_In_MSKpiBeanNeedsRefresh == true) {
			refreshK_Inactive_Patient_Ratio_In_MS();
			K_Inactive_Patient_Ratio_In_MSKpiBeanNeedsRefresh = false;
		}

		// locate the KpiRangeBean with a kpiRangeId equal to "/HealthcarePayer/Inactive_Patient_ratio_in_MS/acceptable"
		KpiRangeBean kpiRangeBean = null;
		// The acceptable range is looked up on the MS bean, so this depends on the MS refresh, not
		// the MN one.
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_MSKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while(iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_MS/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// check to see if the KpiRangeBean was found
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Mississippi Inactive Patients", "Inactive_Patient_ratio_in_MS");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo, "acceptable", "acceptable" );					
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// we cannot proceed with a null kpiRangeBean
			throw new StopFurtherExecutionException(e);
		}

		// define a return holder
		XsDecimal ret = null;
		// define a holder for the raw value to extract
		java.math.BigDecimal value = null;
		// Only the start bound of the acceptable range is read. Its end bound has no getter in
		// this class.
		value = kpiRangeBean.getStartValue();
		
		// make sure value was extracted
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_MS_KR_Acceptable_198_KS_StartValue_99()", "KPI Value received from KPI Bean="+value);
			}
			// wrap raw value in XSD type wrapper
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Mississippi Inactive Patients", "Inactive_Patient_ratio_in_MS");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// an exit trace to help with tracking flow, note we trace the ret value here, not the value
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_MS_KR_Acceptable_198_KS_StartValue_99()", "Exit:"+ret);
		}

		// return the data retrieved
		return ret;
	}

}
