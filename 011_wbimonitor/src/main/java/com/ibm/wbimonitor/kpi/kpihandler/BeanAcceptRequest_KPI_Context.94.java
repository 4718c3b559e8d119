/*
 * Serves the start and end values of the named ranges of one KPI bean as XsDecimal, and refreshes
 * a second KPI bean on request. Each getter runs the shared refresh step for the PA bean only
 * while its needs-refresh flag is set, so only the first getter call in an instance triggers it.
 * The getter then scans the bean's range list for a fixed range id and reads one boundary. A
 * missing range bean is reported through MCExceptionHandler and then stops execution with
 * StopFurtherExecutionException. A null boundary value is reported as well, but the getter returns
 * null if the handler returns.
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
 * The five getters differ only in the range id they match ("acceptable", "warning" or "attention")
 * and in whether they read getStartValue or getEndValue.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {
	private final String   CLASSNAME   = this.getClass().getName();
	/**
	 * Entry and exit trace records use this string as the source class; the FINER value records
	 * use CLASSNAME instead.
	 */
	private String  LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * The second argument names the resource bundle holding the runtime message texts for this
	 * logger.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Starts as null and must be set before refreshK_Total_No_Of_Inactive_Patient_In_RI runs,
	 * because that method calls it without a null check.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * Each getter reads the range list from this bean right after the lazy refresh step, so it
	 * must be non-null by that point.
	 */
	private KpiBean     K_Total_No_Of_Inactive_Patient_In_PAKpiBean         = null;
	/**
	 * Shared by all five getters: the first getter clears it after the refresh, and later getters
	 * reuse the same bean without refreshing again.
	 */
	private Boolean		K_Total_No_Of_Inactive_Patient_In_PAKpiBeanNeedsRefresh = true;
	/**
	 * Begins as null; refreshK_Total_No_Of_Inactive_Patient_In_RI passes the current value to
	 * kpiAccess and replaces it with the returned bean.
	 */
	private KpiBean     K_Total_No_Of_Inactive_Patient_In_RIKpiBean         = null;
	/**
	 * Returns the end value of the "acceptable" range of the PA KPI.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_PA_KR_Acceptable_330_ES_EndValue_165() throws OMRuntimeException
	{
		String METHOD = "getK_Total_No_Of_Inactive_Patient_In_PA_KR_Acceptable_330_ES_EndValue_165()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		//Perform a refresh of the KPI if it was not performed previously
		if(K_Total_No_Of_Inactive_Patient_In_PAKpiBeanNeedsRefresh){
			// The flag is cleared only after this call returns, so if the refresh throws, the next
			// getter call tries the refresh again.
			refreshK_Total_No_Of_Inactive_Patient_In_PA();
			K_Total_No_Of_Inactive_Patient_In_PAKpiBeanNeedsRefresh = false;
		}
		// Holds null unless a match is found, which is the signal the null check below depends on.
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_PAKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null) {
			// The raw Iterator needs a cast on each element. A null list skips the loop and leaves
			// kpiRangeBean null.
			for(Iterator iter = kpiRangeBeans.iterator();iter.hasNext();){
				kpiRangeBean = (KpiRangeBean)iter.next();
				if(kpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_PA/acceptable")){
					//We found the desired bean
					break;
				}
				// Resetting after each miss keeps a non-matching element from surviving the loop.
				// For example, with ranges [acceptable, warning] and target warning, the first
				// pass sets and then clears acceptable, and the second pass breaks with warning.
				// With only [acceptable], the loop ends with null.
				kpiRangeBean = null;
			}
		}
		// Reached with null when the list is null, empty, or has no element with the target id.
		if(kpiRangeBean == null ){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in PA", "Total_No._of_Inactive_Patient_in_PA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// The handler gets the range's display and id names ("acceptable" twice) wrapped
			// around the KPI's execution information, plus the current event and logger for
			// reporting.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after reporting, so a missing range never reaches the value lookup below.
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Only the end boundary is read here; the start boundary of this range is not served by
		// this class.
		value = kpiRangeBean.getEndValue();
		if(value != null){
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean"+"=" + value);
			}
			ret = new XsDecimal(value);
		}else{
			// Only KPI-level execution information is built here, without the range wrapper used
			// when the bean itself is missing.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in PA", "Total_No._of_Inactive_Patient_in_PA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Unlike the missing-bean path, no exception is thrown here, so if the handler
			// returns, ret stays null and the method returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:"+ret);
		}
		// Either a wrapped BigDecimal, or null when the range had no end value.
		return ret;
	}
	/**
	 * Returns the start value of the "warning" range, following the same refresh, search and error
	 * steps as the acceptable getter.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_PA_KR_Warning_332_KS_StartValue_166() throws OMRuntimeException
	{
		String METHOD = "getK_Total_No_Of_Inactive_Patient_In_PA_KR_Warning_332_KS_StartValue_166()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		//Perform a refresh of the KPI if it was not performed previously
		if(K_Total_No_Of_Inactive_Patient_In_PAKpiBeanNeedsRefresh){
			refreshK_Total_No_Of_Inactive_Patient_In_PA();
			K_Total_No_Of_Inactive_Patient_In_PAKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_PAKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null) {
			for(Iterator iter = kpiRangeBeans.iterator();iter.hasNext();){
				kpiRangeBean = (KpiRangeBean)iter.next();
				if(kpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_PA/warning")){
					//We found the desired bean
					break;
				}
				kpiRangeBean = null;
			}
		}
		if(kpiRangeBean == null ){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in PA", "Total_No._of_Inactive_Patient_in_PA");
			// The range names reported on failure must match the range id searched above, here
			// "warning".
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the lower boundary; a null start value leads to a report and a null return, not an
		// exception.
		value = kpiRangeBean.getStartValue();
		if(value != null){
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean"+"=" + value);
			}
			ret = new XsDecimal(value);
		}else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in PA", "Total_No._of_Inactive_Patient_in_PA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:"+ret);
		}
		return ret;
	}
	/**
	 * Returns the end value of the "warning" range and shares the lazy refresh flag with the other
	 * getters.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_PA_KR_Warning_332_ES_EndValue_166() throws OMRuntimeException
	{
		String METHOD = "getK_Total_No_Of_Inactive_Patient_In_PA_KR_Warning_332_ES_EndValue_166()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		//Perform a refresh of the KPI if it was not performed previously
		if(K_Total_No_Of_Inactive_Patient_In_PAKpiBeanNeedsRefresh){
			refreshK_Total_No_Of_Inactive_Patient_In_PA();
			K_Total_No_Of_Inactive_Patient_In_PAKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_PAKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null) {
			for(Iterator iter = kpiRangeBeans.iterator();iter.hasNext();){
				kpiRangeBean = (KpiRangeBean)iter.next();
				// Uses the same id as the warning start getter, so both boundaries come from the
				// same range bean.
				if(kpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_PA/warning")){
					//We found the desired bean
					break;
				}
				kpiRangeBean = null;
			}
		}
		if(kpiRangeBean == null ){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in PA", "Total_No._of_Inactive_Patient_in_PA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();
		if(value != null){
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean"+"=" + value);
			}
			ret = new XsDecimal(value);
		}else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in PA", "Total_No._of_Inactive_Patient_in_PA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:"+ret);
		}
		return ret;
	}
	/**
	 * Returns the start value of the "attention" range, using the same search and failure steps as
	 * the other getters.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_PA_KR_Attention_334_KS_StartValue_167() throws OMRuntimeException
	{
		String METHOD = "getK_Total_No_Of_Inactive_Patient_In_PA_KR_Attention_334_KS_StartValue_167()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		//Perform a refresh of the KPI if it was not performed previously
		if(K_Total_No_Of_Inactive_Patient_In_PAKpiBeanNeedsRefresh){
			refreshK_Total_No_Of_Inactive_Patient_In_PA();
			K_Total_No_Of_Inactive_Patient_In_PAKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_PAKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null) {
			for(Iterator iter = kpiRangeBeans.iterator();iter.hasNext();){
				kpiRangeBean = (KpiRangeBean)iter.next();
				if(kpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_PA/attention")){
					//We found the desired bean
					break;
				}
				kpiRangeBean = null;
			}
		}
		if(kpiRangeBean == null ){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in PA", "Total_No._of_Inactive_Patient_in_PA");
			// Reports "attention" for both the display name and the id when this range is missing
			// from the bean's list.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if(value != null){
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean"+"=" + value);
			}
			ret = new XsDecimal(value);
		}else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in PA", "Total_No._of_Inactive_Patient_in_PA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:"+ret);
		}
		return ret;
	}
	/**
	 * Returns the end value of the "attention" range.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_PA_KR_Attention_334_ES_EndValue_167() throws OMRuntimeException
	{
		String METHOD = "getK_Total_No_Of_Inactive_Patient_In_PA_KR_Attention_334_ES_EndValue_167()";
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		}
		//Perform a refresh of the KPI if it was not performed previously
		if(K_Total_No_Of_Inactive_Patient_In_PAKpiBeanNeedsRefresh){
			refreshK_Total_No_Of_Inactive_Patient_In_PA();
			K_Total_No_Of_Inactive_Patient_In_PAKpiBeanNeedsRefresh = false;
		}
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_PAKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null) {
			for(Iterator iter = kpiRangeBeans.iterator();iter.hasNext();){
				kpiRangeBean = (KpiRangeBean)iter.next();
				if(kpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_PA/attention")){
					//We found the desired bean
					break;
				}
				kpiRangeBean = null;
			}
		}
		if(kpiRangeBean == null ){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in PA", "Total_No._of_Inactive_Patient_in_PA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// A null end value is reported through handleKpiRangeValueNullThrowable, and the method
		// then returns null.
		value = kpiRangeBean.getEndValue();
		if(value != null){
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean"+"=" + value);
			}
			ret = new XsDecimal(value);
		}else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in PA", "Total_No._of_Inactive_Patient_in_PA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit:"+ret);
		}
		return ret;
	}
/**
 * Replaces the RI KPI bean with a freshly loaded one and stops execution with
 * StopFurtherExecutionException if loading fails or yields null. Unlike the PA getters, no flag
 * guards it, so each call refreshes again.
 */
public void refreshK_Total_No_Of_Inactive_Patient_In_RI() throws OMRuntimeException
{
	String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_RI() ";
	if(logger.isLoggable(WsLevel.FINEST)){
		logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
	}
	try {
		// On the first call the field is still null, so null is what gets passed to kpiAccess.
		K_Total_No_Of_Inactive_Patient_In_RIKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_RIKpiBean);
	} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
		// The caught exception is the SPI package's KpiAccessException, not the server exception
		// type imported at the top, and it is passed to the handler unwrapped.
		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in RI", "Total_No._of_Inactive_Patient_in_RI");
		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
	}
	// A refresh that returns null without throwing is treated as a failure, so later readers of
	// this field never see null after a successful return.
	if(K_Total_No_Of_Inactive_Patient_In_RIKpiBean == null){
		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in RI", "Total_No._of_Inactive_Patient_in_RI");
		// The server-side KpiAccessException is created here only to give the handler and the stop
		// exception a cause.
		KpiAccessException e = new KpiAccessException("KPI Bean was null");
		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		throw new StopFurtherExecutionException(e);
	}
	if(logger.isLoggable(WsLevel.FINER)){
		// Logs the bean's path id as a fixed string, not a value read from the refreshed bean.
		logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Refreshed KPI Bean"+"="+"/HealthcarePayer/Total_No._of_Inactive_Patient_in_RI");
	}
	if(logger.isLoggable(WsLevel.FINEST)){
		logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
	}
}
}
