/*
 * Supplies one KPI's current value, its target, and the start and end of its acceptable and
 * warning ranges as XsDecimal values. All six accessors share one cached KPI bean and a
 * needs-refresh flag: the first call refreshes the bean, then clears the flag so later calls reuse
 * it. The four range accessors search the bean's range list for a fixed range id. A missing range
 * is reported to MCExceptionHandler and then halts with StopFurtherExecutionException. A null
 * value, target or bound is also reported to the handler, and if the handler returns normally the
 * accessor returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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
 * Every accessor follows the same order: refresh if flagged, read from the bean, wrap non-null
 * BigDecimals in XsDecimal, and report nulls to MCExceptionHandler with this KPI's execution
 * information.
 */
public class BeanAcceptRequest_KPI_Context 	extends BaseBeanAcceptRequest_KPI_Context 
 implements AcceptRequest_KPI_Context  {

	/////////////////////////////////////
	// Constants
	/////////////////////////////////////

	private final String CLASSNAME = this.getClass().getName();

	/////////////////////////////////////
	// Declaration of logger
	/////////////////////////////////////
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502" +
			".kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * Static logger bound to the runtimeMessages resource bundle. It is passed into every
	 * MCExceptionHandler call, so handler messages go to the same logger as this class's own trace
	 * output.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502" +
			".kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	//Keep track of KPI beans that need to be refreshed. While no refresh is needed,
	//the previously loaded KPI bean values are used.
	private KpiBean K_Inactive_Patient_Ratio_In_MDKpiBean = null;
	/**
	 * Starts TRUE so the first accessor call loads the bean. Each accessor sets it to FALSE after
	 * refreshing, so while it stays FALSE every accessor reads the same loaded bean rather than
	 * reloading.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_MDKpiBeanNeedsRefresh = Boolean.TRUE;

	/////////////////////////////////////
	// KPI value/target accessors
	/////////////////////////////////////

	public XsDecimal getK_Inactive_Patient_Ratio_In_MD() 
	throws OMRuntimeException {
		// Used only as the method name in the log records below.
		final String METHOD = "getK_Inactive_Patient_Ratio_In_MD()";
		// The isLoggable guard avoids building log arguments when FINEST tracing is off.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		//Refresh the KPI bean if needed
		if(K_Inactive_Patient_Ratio_In_MDKpiBeanNeedsRefresh){
			// The bean field starts null, so the first read below depends on this refresh having
			// run.
			refreshK_Inactive_Patient_Ratio_In_MD();
			// The flag is cleared only after the refresh returns. If the refresh throws, the flag
			// stays TRUE and the next accessor call tries again.
			K_Inactive_Patient_Ratio_In_MDKpiBeanNeedsRefresh = Boolean.FALSE;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// The current KPI value comes from the cached bean, not from a fresh load.
		value = K_Inactive_Patient_Ratio_In_MDKpiBean.getKpiValue();
		//Check for null
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			// For example, a bean value of 0.25 is returned as an XsDecimal holding 0.25.
			ret = new XsDecimal(value);

		} else {
			// Tags the failure with this KPI's display name and id so the handler can say which
			// KPI had no value.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					"Maryland Inactive Patients" , "Inactive_Patient_ratio_in_MD");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// Receives the config, the exception and the current event. If it returns without
			// throwing, ret is still null and the method returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		// Returns null only when the value was null and the handler chose not to throw.
		return ret;
	}

	/**
	 * Same refresh-then-read pattern as the value accessor, but it reads the bean's target.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_MD_Target_29() 
	throws OMRuntimeException {
		final String METHOD = "getK_Inactive_Patient_Ratio_In_MD_Target_29()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		//Refresh the KPI bean if needed
		if(K_Inactive_Patient_Ratio_In_MDKpiBeanNeedsRefresh){
			refreshK_Inactive_Patient_Ratio_In_MD();
			K_Inactive_Patient_Ratio_In_MDKpiBeanNeedsRefresh = Boolean.FALSE;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// The target is held on the same cached bean as the value, so one refresh serves both
		// accessors.
		value = K_Inactive_Patient_Ratio_In_MDKpiBean.getTarget();
		//Check for null
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					"Maryland Inactive Patients" , "Inactive_Patient_ratio_in_MD");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// Uses the target-specific handler, so a missing target is reported differently from a
			// missing value.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Returns the lower bound of the acceptable range, located by its range id within the cached
	 * bean's range list.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_MD_KR_Acceptable_174_KS_StartValue_87() 
	throws OMRuntimeException {
		final String METHOD = "getK_Inactive_Patient_Ratio_In_MD_KR_Acceptable_174_KS_StartValue_87()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		//Refresh the KPI bean if needed
		if(K_Inactive_Patient_Ratio_In_MDKpiBeanNeedsRefresh){
			refreshK_Inactive_Patient_Ratio_In_MD();
			K_Inactive_Patient_Ratio_In_MDKpiBeanNeedsRefresh = Boolean.FALSE;
		}

		// A null list is treated the same as a list with no matching range: kpiRangeBean stays
		// null.
		List <KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_MDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for(Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator(); iter.hasNext();){
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
				// Compares the full range id exactly. The first match ends the loop, so any later
				// entry with the same id is never read.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_MD/acceptable")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Unlike a null bound, a missing range always ends the call with
		// StopFurtherExecutionException after the handler has reported it.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					"Maryland Inactive Patients" , "Inactive_Patient_ratio_in_MD");
			// Adds the range id and name to the KPI information, so the report names the range
			// that could not be found.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable" , "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// For example, an acceptable range stored as 0 to 5 yields 0 here.
		value = kpiRangeBean.getStartValue();
		//Check for null
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					"Maryland Inactive Patients" , "Inactive_Patient_ratio_in_MD");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// If the handler returns, the method falls through and returns null for the missing
			// bound.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Same lookup as the acceptable start accessor, but it returns the range's end value.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_MD_KR_Acceptable_174_ES_EndValue_87() 
	throws OMRuntimeException {
		final String METHOD = "getK_Inactive_Patient_Ratio_In_MD_KR_Acceptable_174_ES_EndValue_87()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		//Refresh the KPI bean if needed
		if(K_Inactive_Patient_Ratio_In_MDKpiBeanNeedsRefresh){
			refreshK_Inactive_Patient_Ratio_In_MD();
			K_Inactive_Patient_Ratio_In_MDKpiBeanNeedsRefresh = Boolean.FALSE;
		}

		List <KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_MDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for(Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator(); iter.hasNext();){
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
				// Must use the same id as the start accessor so that both bounds come from the
				// same range.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_MD/acceptable")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					"Maryland Inactive Patients" , "Inactive_Patient_ratio_in_MD");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable" , "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Continuing the example, an acceptable range of 0 to 5 yields 5 here.
		value = kpiRangeBean.getEndValue();
		//Check for null
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					"Maryland Inactive Patients" , "Inactive_Patient_ratio_in_MD");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// A null end value is reported through the same range-value handler used for a null
			// start value.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		// Null only when the end value was null and the handler returned.
		return ret;
	}

	/**
	 * Returns the lower bound of the warning range, located the same way as the acceptable range.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_MD_KR_Warning_176_KS_StartValue_88() 
	throws OMRuntimeException {
		final String METHOD = "getK_Inactive_Patient_Ratio_In_MD_KR_Warning_176_KS_StartValue_88()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		//Refresh the KPI bean if needed
		if(K_Inactive_Patient_Ratio_In_MDKpiBeanNeedsRefresh){
			refreshK_Inactive_Patient_Ratio_In_MD();
			K_Inactive_Patient_Ratio_In_MDKpiBeanNeedsRefresh = Boolean.FALSE;
		}

		List <KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_MDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for(Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator(); iter.hasNext();){
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
				// For example, given ranges with ids ending in /acceptable and /warning, the first
				// is skipped and the second is selected.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_MD/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					"Maryland Inactive Patients" , "Inactive_Patient_ratio_in_MD");
			// Both the range id and the range name passed here are "warning", matching the range
			// searched for above.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning" , "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Stops further execution because no warning range exists to read a bound from.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// For example, a warning range of 5 to 10 yields 5 here.
		value = kpiRangeBean.getStartValue();
		//Check for null
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					"Maryland Inactive Patients" , "Inactive_Patient_ratio_in_MD");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Returns the upper bound of the warning range, using the same refresh and lookup as the
	 * warning start accessor.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_MD_KR_Warning_176_ES_EndValue_88() 
	throws OMRuntimeException {
		final String METHOD = "getK_Inactive_Patient_Ratio_In_MD_KR_Warning_176_ES_EndValue_88()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		//Refresh the KPI bean if needed
		if(K_Inactive_Patient_Ratio_In_MDKpiBeanNeedsRefresh){
			refreshK_Inactive_Patient_Ratio_In_MD();
			K_Inactive_Patient_Ratio_In_MDKpiBeanNeedsRefresh = Boolean.FALSE;
		}

		List <KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_MDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for(Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator(); iter.hasNext();){
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
				// Must use the same warning id as the start accessor so that both bounds describe
				// one range.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_MD/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					"Maryland Inactive Patients" , "Inactive_Patient_ratio_in_MD");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning" , "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The handler runs first so the failure is logged before execution halts.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Continuing the example, a warning range of 5 to 10 yields 10 here.
		value = kpiRangeBean.getEndValue();
		//Check for null
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);

		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					"Maryland Inactive Patients" , "Inactive_Patient_ratio_in_MD");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		// Returns null only when the end value was null and the handler did not throw.
		return ret;
	}

}
