/*
 * Serves numeric KPI data to model logic as XsDecimal values: the current value and target of the
 * Total_No._of_Active_patient KPI, plus the start and end of its "low" and "high" ranges. Those
 * getters share one cached KpiBean, which is refreshed only on the first getter call while the
 * needs-refresh flag is set; later calls read the same bean. A separate public method refreshes
 * the Inactive_Patient_ratio_in_TX bean through kpiAccess, with no flag, so each call goes back to
 * kpiAccess. Every lookup failure is reported to MCExceptionHandler with execution information
 * naming the KPI, and some failures then throw StopFurtherExecutionException.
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
import java.util.List;
import java.util.logging.Logger;

/**
 * Inherits getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation, which every
 * error path uses to describe where a KPI access failed.
 */
public class BeanAcceptRequest_KPI_Context  extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {

	/**
	 * Holds the runtime class name, so a subclass would log FINER messages under its own name
	 * rather than this one.
	 */
	private final String CLASSNAME = this.getClass().getName();
	
	/**
	 * Used as the source-class argument of the entry and exit trace messages; the FINER value
	 * messages use CLASSNAME instead, so one method's trace lines appear under two source names.
	 */
	private String LOGGER_NAME= "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
 	/**
 	 * Shared by all instances and bound to a message resource bundle, which the MCExceptionHandler
 	 * calls receive together with LOGGER_NAME.
 	 */
 	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
   
	/**
	 * Must be assigned before refreshK_Inactive_Patient_Ratio_In_TX runs, because that method
	 * calls it with no null check.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Starts null and is filled by refreshK_Total_No_Of_Active_Patient; every getter below reads
	 * it only after the needs-refresh flag has been checked.
	 */
	private KpiBean K_Total_No_Of_Active_PatientKpiBean = null;		
	/**
	 * Starts true so that the first getter call on this context triggers a refresh; it is a boxed
	 * Boolean that is unboxed in each if test.
	 */
	private Boolean K_Total_No_Of_Active_PatientKpiBeanNeedsRefresh = true;		
	/**
	 * Passed back into kpiAccess on each refresh, null on the first call, and replaced by whatever
	 * bean kpiAccess returns.
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_TXKpiBean = null;		

	/**
	 * Returns the KPI value of the <b>K_Total_No_Of_Active_Patient</b> KPI bean, refreshing the bean first if needed.
	 * 
	 */
	public XsDecimal getK_Total_No_Of_Active_Patient() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Active_Patient()";
        if (logger.isLoggable(WsLevel.FINEST))
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// The flag is cleared only after the refresh returns normally, so if the refresh throws,
		// the flag stays true and the next getter call tries again.
		if (K_Total_No_Of_Active_PatientKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Active_Patient();		
			K_Total_No_Of_Active_PatientKpiBeanNeedsRefresh = false;		
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the value from the cached bean with no new backend call; all six getters here read
		// the same bean instance.
		value = K_Total_No_Of_Active_PatientKpiBean.getKpiValue();
		// A null value is reported rather than wrapped; if the handler returns without throwing,
		// ret is still null and null is what the caller receives.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
            //Create the exec info needed to generate the exception
            KPIExecutionInformation execInfo = null;
            // The two strings are the KPI's display name and its id, the same pair every error
            // path in the Total_No._of_Active_patient getters uses.
            execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Active patients", "Total_No._of_Active_patient");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            // The same KpiAccessException type is used throughout, but the handler method chosen
            // (value-null, target-null, range-null, bean-access) tells the handler which access
            // failed.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		// Returns the wrapped value, or null on the path where the handler returned without
		// throwing.
		return ret;
	}

	/**
	 * Returns the target value of the <b>K_Total_No_Of_Active_Patient</b> KPI bean, refreshing the bean first if needed.
	 * 
	 */
	public XsDecimal getK_Total_No_Of_Active_Patient_Target_85() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Active_Patient_Target_85()";
        if (logger.isLoggable(WsLevel.FINEST))
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// The same shared flag as the value getter, so calling the value getter and then this one
		// refreshes the bean only once.
		if (K_Total_No_Of_Active_PatientKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Active_Patient();		
			K_Total_No_Of_Active_PatientKpiBeanNeedsRefresh = false;		
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The target comes from the same bean as the KPI value, so both reflect the same refresh.
		value = K_Total_No_Of_Active_PatientKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
            //Create the exec info needed to generate the exception
            KPIExecutionInformation execInfo = null;
            execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Active patients", "Total_No._of_Active_patient");
            KpiAccessException e = new KpiAccessException("KPI target value was null");
            // Unlike the range lookups below, this path throws nothing itself; whether the caller
            // continues depends on the handler.
            MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		// Returns the wrapped target, or null if the target was missing and the handler returned
		// without throwing.
		return ret;
	}
	/**
	 * Returns the start value of the "low" range of the <b>K_Total_No_Of_Active_Patient</b> KPI bean.
	 * 
	 */
	public XsDecimal getK_Total_No_Of_Active_Patient_KR_Low_508_KS_StartValue_254() throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Active_Patient_KR_Low_508_KS_StartValue_254()";
        if (logger.isLoggable(WsLevel.FINEST))
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Refresh first so the range list read below belongs to a loaded bean.
		if (K_Total_No_Of_Active_PatientKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Active_Patient();		
			K_Total_No_Of_Active_PatientKpiBeanNeedsRefresh = false;		
		}
		KpiRangeBean kpiRangeBean = null;
		// The range list can be null, which is treated the same as a list that holds no matching
		// range.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Active_PatientKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null){
        	for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
        		// A linear search by full range id, where the first match wins. For example, with
        		// beans ".../high" then ".../low" in the list, the first fails the test, the
        		// second matches, and the loop stops there.
        		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Active_patient/low")){ //$NON-NLS-1$
        			kpiRangeBean = currentKpiRangeBean;
        			break;
        		}
        	}
        }
		// A missing range is always fatal here: the handler is told and then
		// StopFurtherExecutionException is thrown whatever the handler did.
		if (kpiRangeBean == null) {
            //Create the exec info needed to generate the exception
            KPIExecutionInformation kpiExecInfo = null;
            kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Active patients", "Total_No._of_Active_patient");
            KPIRangeExecutionInformation execInfo = null;
            // Wraps the KPI information with the range's id and display name, both "low", so the
            // report can name the range as well as the KPI.
            execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        	// The original KpiAccessException is kept as the cause, so callers that catch the stop
        	// exception can still see why.
        	throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Only the start of the matched range is read; the end getters repeat the same lookup and
		// read getEndValue.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
            //Create the exec info needed to generate the exception
            KPIExecutionInformation execInfo = null;
            execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Active patients", "Total_No._of_Active_patient");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // A null range value is reported with KPI-level information only, not the range
            // information built above, and unlike a missing range it does not force a stop here.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;

	}
	/**
	 * Returns the end value of the "low" range of the <b>K_Total_No_Of_Active_Patient</b> KPI bean.
	 * 
	 */
	public XsDecimal getK_Total_No_Of_Active_Patient_KR_Low_508_ES_EndValue_254() throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Active_Patient_KR_Low_508_ES_EndValue_254()";
        if (logger.isLoggable(WsLevel.FINEST))
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_Total_No_Of_Active_PatientKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Active_Patient();		
			K_Total_No_Of_Active_PatientKpiBeanNeedsRefresh = false;		
		}
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Active_PatientKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null){
        	for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
        		// Same id as the "low" start getter, so both read the same range bean from the
        		// same cached KpiBean.
        		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Active_patient/low")){ //$NON-NLS-1$
        			kpiRangeBean = currentKpiRangeBean;
        			break;
        		}
        	}
        }
		if (kpiRangeBean == null) {
            //Create the exec info needed to generate the exception
            KPIExecutionInformation kpiExecInfo = null;
            kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Active patients", "Total_No._of_Active_patient");
            KPIRangeExecutionInformation execInfo = null;
            execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        	// Same stop path as the start getter: a missing "low" range ends both lookups the same
        	// way.
        	throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the end of the matched range; a null end is handled like a null start below.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
            //Create the exec info needed to generate the exception
            KPIExecutionInformation execInfo = null;
            execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Active patients", "Total_No._of_Active_patient");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;

	}
	/**
	 * Returns the start value of the "high" range of the <b>K_Total_No_Of_Active_Patient</b> KPI bean.
	 * 
	 */
	public XsDecimal getK_Total_No_Of_Active_Patient_KR_High_510_KS_StartValue_255() throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Active_Patient_KR_High_510_KS_StartValue_255()";
        if (logger.isLoggable(WsLevel.FINEST))
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_Total_No_Of_Active_PatientKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Active_Patient();		
			K_Total_No_Of_Active_PatientKpiBeanNeedsRefresh = false;		
		}
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Active_PatientKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null){
        	for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
        		// Matches the "high" range by its full id; a list holding only "low" reaches the
        		// missing-range path below.
        		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Active_patient/high")){ //$NON-NLS-1$
        			kpiRangeBean = currentKpiRangeBean;
        			break;
        		}
        	}
        }
		if (kpiRangeBean == null) {
            //Create the exec info needed to generate the exception
            KPIExecutionInformation kpiExecInfo = null;
            kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Active patients", "Total_No._of_Active_patient");
            KPIRangeExecutionInformation execInfo = null;
            // Names the "high" range in the failure report, for both its id and display name.
            execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the start of the "high" range from the same cached bean as every other getter
		// here.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
            //Create the exec info needed to generate the exception
            KPIExecutionInformation execInfo = null;
            execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Active patients", "Total_No._of_Active_patient");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;

	}
	/**
	 * Returns the end value of the "high" range of the <b>K_Total_No_Of_Active_Patient</b> KPI bean.
	 * 
	 */
	public XsDecimal getK_Total_No_Of_Active_Patient_KR_High_510_ES_EndValue_255() throws OMRuntimeException {

		final String METHOD = "getK_Total_No_Of_Active_Patient_KR_High_510_ES_EndValue_255()";
        if (logger.isLoggable(WsLevel.FINEST))
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_Total_No_Of_Active_PatientKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Active_Patient();		
			K_Total_No_Of_Active_PatientKpiBeanNeedsRefresh = false;		
		}
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Active_PatientKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null){
        	for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
        		// The same "high" search as the start getter; each getter scans the list again
        		// rather than storing the match.
        		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Active_patient/high")){ //$NON-NLS-1$
        			kpiRangeBean = currentKpiRangeBean;
        			break;
        		}
        	}
        }
		if (kpiRangeBean == null) {
            //Create the exec info needed to generate the exception
            KPIExecutionInformation kpiExecInfo = null;
            kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Active patients", "Total_No._of_Active_patient");
            KPIRangeExecutionInformation execInfo = null;
            execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the end of the "high" range; a null end goes to the range-value-null handler
		// below.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
            //Create the exec info needed to generate the exception
            KPIExecutionInformation execInfo = null;
            execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Active patients", "Total_No._of_Active_patient");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // Like the other range-value paths, no stop exception is thrown here, so null can be
            // returned if the handler returns.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		return ret;

	}


	/**
	 * Refreshes the <b>K_Inactive_Patient_Ratio_In_TX</b> KPI bean or throws an exception.
	 * 
	 */
	public void refreshK_Inactive_Patient_Ratio_In_TX() throws OMRuntimeException {
		final String METHOD = "refreshK_Inactive_Patient_Ratio_In_TX() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		try {
			// Hands the current bean (null on the first call) to kpiAccess and keeps what it
			// returns; if the call throws, the field keeps its previous bean. The catch names the
			// SPI KpiAccessException in full because the imported KpiAccessException is a
			// different class.
			K_Inactive_Patient_Ratio_In_TXKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_TXKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            //Create the exec info needed to generate the exception
            KPIExecutionInformation execInfo = null;
            execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Texas Inactive Patients", "Inactive_Patient_ratio_in_TX");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        	// A failed refresh always stops execution here, after the handler has been told, with
        	// the SPI exception as the cause.
        	throw new StopFurtherExecutionException(e);
		}
		// A refresh that returns no bean is treated like an access failure, using the same
		// handler, so callers never proceed with a null bean.
		if (K_Inactive_Patient_Ratio_In_TXKpiBean == null) {
            //Create the exec info needed to generate the exception
            KPIExecutionInformation execInfo = null;
            execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Texas Inactive Patients", "Inactive_Patient_ratio_in_TX");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			// Logs the full KPI path of the bean just refreshed; this is reached only after both
			// failure checks have passed.
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean="+"/HealthcarePayer/Inactive_Patient_ratio_in_TX");
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

}
