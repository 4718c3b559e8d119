/*
 * Serves KPI figures to accept-request logic: the current value and target of the SD KPI, and the
 * start and end bounds of named ranges of the SC and SD KPIs, each converted from BigDecimal to
 * XsDecimal. Each KPI has a cached KpiBean and a needs-refresh flag. The first getter call for a
 * KPI refreshes its bean, then clears the flag, so later getters on the same context read that
 * bean without another fetch. Range getters scan the bean's range list for a fixed range id. A
 * missing bean or range is passed to MCExceptionHandler and ends execution with
 * StopFurtherExecutionException, while a null value is passed to the handler and returned as null
 * unless the handler throws.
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
 * Relies on the base context for config, the current event and execution information, which every
 * failure path passes to MCExceptionHandler. The cached beans and flags are plain unsynchronized
 * instance fields, so each instance holds state across getter calls.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {

	/**
	 * Runtime class name, so a subclass logs under its own name; it is used as the source class of
	 * the FINER value traces.
	 */
	private final String CLASSNAME = this.getClass().getName();
	
	 
	/**
	 * Source-class label for the FINEST entry and exit traces; it differs from CLASSNAME, so one
	 * method's traces appear under two source names.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler."+"BeanAcceptRequest_KPI_Context:";

	// Initialize Logger 
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", 
			"com.ibm.wbimonitor.server.common.runtimeMessages");
		
	//Handle to Kpi Access.
	protected KpiAccess kpiAccess = null;
  
	/**
	 * Cached bean for the SC KPI; both SC range getters read its range list after the refresh
	 * check.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_SCKpiBean  = null;
	/**
	 * True until the SC bean has been refreshed once in this context. It is cleared only after the
	 * refresh returns normally, so a refresh that throws is retried on the next getter call.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_SCKpiBeanNeedsRefresh = true;
	/**
	 * Cached bean for the SD KPI, read by the value, target and acceptable-range getters; only the
	 * SD refresh assigns it.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_SDKpiBean  = null;
	/**
	 * One flag shared by all three SD getters, so whichever of them runs first does the single
	 * refresh.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_SDKpiBeanNeedsRefresh = true;
	/*******************************************************************************
	* Get K_Total_No_Of_Inactive_Patient_In_SC_KR_Attention_472_KS_StartValue_236.
	* @throws OMRuntimeException if any runtime error occur.
	*******************************************************************************/
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_SC_KR_Attention_472_KS_StartValue_236() throws OMRuntimeException {
		
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_SC_KR_Attention_472_KS_StartValue_236()";
		
		// The isLoggable guard keeps the message from being built when FINEST tracing is off.
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_No_Of_Inactive_Patient_In_SC_KR_Attention_472_KS_StartValue_236()","Entry");
		}

		// Lazy refresh: for example, calling the start-value getter and then the end-value getter
		// refreshes the SC bean once, because the second call finds the flag already false.
		if(K_Total_No_Of_Inactive_Patient_In_SCKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_SC();
			K_Total_No_Of_Inactive_Patient_In_SCKpiBeanNeedsRefresh = false; 
		}
		
			
		// Reads the range list of the cached bean; a null list falls through to the missing-range
		// branch below.
		List<KpiRangeBean> kpiRangeBeans  = K_Total_No_Of_Inactive_Patient_In_SCKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;

		if(kpiRangeBeans != null){
			// Linear scan for the attention range by its full path id. The first match wins and
			// the break ends the scan, so any later entry with the same id is ignored.
			for(KpiRangeBean currentKpiRangeBean :kpiRangeBeans){
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_SC/attention") )  {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// Covers a null list, an empty list and a list without the id alike. The failure is passed
		// to the handler with the KPI and range labels, and the throw ensures no value is read
		// from a range that was not found.
		if(kpiRangeBean == null ){
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in SC","Total_No._of_Inactive_Patient_in_SC");
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
																													
			// The handler runs before the throw so that it receives the config and current event,
			// while the caller sees only the stop exception.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		
		// Start bound of the attention range; the end-value getter below reads the end bound of
		// the same range entry.
		value = kpiRangeBean.getStartValue();
				
		// Only a non-null BigDecimal is wrapped, so an XsDecimal is never built from null.
		if(value != null) {
			
			if(logger.isLoggable(WsLevel.FINER)){ 
				logger.logp(WsLevel.FINER, CLASSNAME,"getK_Total_No_Of_Inactive_Patient_In_SC_KR_Attention_472_KS_StartValue_236()","KPI Value received from KPI Bean="+ value);
			}
			
			ret = new XsDecimal(value);
			
		} else {
			// Handle the condition when the kpi has a null value
			// based on the configuration of this notification handler.
			
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in SC","Total_No._of_Inactive_Patient_in_SC");
			
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			
			// Unlike the missing-range case, nothing is thrown here; if the handler returns, ret
			// stays null and the method returns null, so callers must accept a null result.
			MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e , execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_No_Of_Inactive_Patient_In_SC_KR_Attention_472_KS_StartValue_236()","Exit:"+ret);
		}
		
		return ret;
	}

				
														
	/*******************************************************************************
	* Get K_Total_No_Of_Inactive_Patient_In_SC_KR_Attention_472_ES_EndValue_236.
	* @throws OMRuntimeException if any runtime error occur.
	*******************************************************************************/
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_SC_KR_Attention_472_ES_EndValue_236() throws OMRuntimeException {
		
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_SC_KR_Attention_472_ES_EndValue_236()";
		
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_No_Of_Inactive_Patient_In_SC_KR_Attention_472_ES_EndValue_236()","Entry");
		}

		// Shares the SC flag with the start-value getter, so whichever runs first does the one
		// refresh.
		if(K_Total_No_Of_Inactive_Patient_In_SCKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_SC();
			K_Total_No_Of_Inactive_Patient_In_SCKpiBeanNeedsRefresh = false; 
		}
		
			
		List<KpiRangeBean> kpiRangeBeans  = K_Total_No_Of_Inactive_Patient_In_SCKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;

		if(kpiRangeBeans != null){
			for(KpiRangeBean currentKpiRangeBean :kpiRangeBeans){
				// Same range id as the start-value getter, so both bounds come from one range
				// entry.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_SC/attention") )  {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if(kpiRangeBean == null ){
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in SC","Total_No._of_Inactive_Patient_in_SC");
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
																													
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		
		// End bound of the attention range.
		value = kpiRangeBean.getEndValue();
				
		if(value != null) {
			
			if(logger.isLoggable(WsLevel.FINER)){ 
				logger.logp(WsLevel.FINER, CLASSNAME,"getK_Total_No_Of_Inactive_Patient_In_SC_KR_Attention_472_ES_EndValue_236()","KPI Value received from KPI Bean="+ value);
			}
			
			ret = new XsDecimal(value);
			
		} else {
			// Handle the condition when the kpi has a null value
			// based on the configuration of this notification handler.
			
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in SC","Total_No._of_Inactive_Patient_in_SC");
			
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			
			// A null end bound is handled without a throw, so null is returned if the handler
			// returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e , execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_No_Of_Inactive_Patient_In_SC_KR_Attention_472_ES_EndValue_236()","Exit:"+ret);
		}
		
		return ret;
	}

	/******************************************************************************/
	/* Refresh K_Total_No_Of_Inactive_Patient_In_SD                               */
	/* @throws OMRuntimeException if any runtime error occur.                     */
	/******************************************************************************/
	public void refreshK_Total_No_Of_Inactive_Patient_In_SD() throws OMRuntimeException {

		final String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_SD() ";
		
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"refreshK_Total_No_Of_Inactive_Patient_In_SD() ", "Entry");
		}
		

		// kpiAccess must be set before this runs. The cached bean is passed in and the returned
		// bean replaces it; since the field is private and assigned only here, it is null on the
		// first call. This method does not touch the needs-refresh flag, so calling it directly
		// leaves the flag as it was and a later getter may still refresh again.
		try{
			K_Total_No_Of_Inactive_Patient_In_SDKpiBean   = kpiAccess.refreshKpiValueTargetRanges( K_Total_No_Of_Inactive_Patient_In_SDKpiBean);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in SD","Total_No._of_Inactive_Patient_in_SD");
			
			// An SPI access failure is handled with the SD KPI labels and rethrown as
			// StopFurtherExecutionException. The assignment above never happens in that case, so
			// the cached field is unchanged and the flag stays true.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		
		// A null result is treated like an access failure, so every getter that proceeds after a
		// normal refresh reads a non-null bean.
		if(K_Total_No_Of_Inactive_Patient_In_SDKpiBean == null){
			
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in SD","Total_No._of_Inactive_Patient_in_SD");
			
			// This is the server-side KpiAccessException from the imports, not the SPI type caught
			// above; it only carries the message to the handler and the stop exception.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}

		// Logs the KPI path at FINER once a non-null bean is in place.
		if(logger.isLoggable(WsLevel.FINER)){ 
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Total_No_Of_Inactive_Patient_In_SD() ", "Refreshed KPI Bean="+"/HealthcarePayer/Total_No._of_Inactive_Patient_in_SD");
		}
		
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"refreshK_Total_No_Of_Inactive_Patient_In_SD() ", "Exit");
		}
		
	}
	
	
	/******************************************************************************
	* Get K_Total_No_Of_Inactive_Patient_In_SD.
	* @throws OMRuntimeException if any runtime error occur.
	*******************************************************************************/
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_SD() throws OMRuntimeException {
		
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_SD()";
		
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_No_Of_Inactive_Patient_In_SD()","Entry");
		}

		// For example, calling the value getter and then the target getter triggers one refresh,
		// and both read the same bean.
		if(K_Total_No_Of_Inactive_Patient_In_SDKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_SD();
			K_Total_No_Of_Inactive_Patient_In_SDKpiBeanNeedsRefresh = false; 
		}
		
			

		XsDecimal ret = null;
		BigDecimal value = null;
		
		// Reads the KPI's current value straight from the bean, with no range lookup.
		value = K_Total_No_Of_Inactive_Patient_In_SDKpiBean.getKpiValue();
				
		if(value != null) {
			
			if(logger.isLoggable(WsLevel.FINER)){ 
				logger.logp(WsLevel.FINER, CLASSNAME,"getK_Total_No_Of_Inactive_Patient_In_SD()","KPI Value received from KPI Bean="+ value);
			}
			
			ret = new XsDecimal(value);
			
		} else {
			// Handle the condition when the kpi has a null value
			// based on the configuration of this notification handler.
			
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in SD","Total_No._of_Inactive_Patient_in_SD");
			
			KpiAccessException e = new KpiAccessException("KPI value was null");
			
			// A null value goes to the value-specific handler; the method then returns null if the
			// handler does not throw.
			MCExceptionHandler.handleKpiValueNullThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_No_Of_Inactive_Patient_In_SD()","Exit:"+ret);
		}
		
		return ret;
	}

														/* @return The target value of K_Total_No_Of_Inactive_Patient_In_SD*/
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_SD_Target_79() throws OMRuntimeException {
		
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_SD_Target_79()";
		
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_No_Of_Inactive_Patient_In_SD_Target_79()","Entry");
		}

		if(K_Total_No_Of_Inactive_Patient_In_SDKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_SD();
			K_Total_No_Of_Inactive_Patient_In_SDKpiBeanNeedsRefresh = false; 
		}
		
			

		XsDecimal ret = null;
		BigDecimal value = null;
		
		// Reads the target from the same cached SD bean, so the value and the target come from one
		// refresh.
		value = K_Total_No_Of_Inactive_Patient_In_SDKpiBean.getTarget();
				
		if(value != null) {
			
			if(logger.isLoggable(WsLevel.FINER)){ 
				logger.logp(WsLevel.FINER, CLASSNAME,"getK_Total_No_Of_Inactive_Patient_In_SD_Target_79()","KPI Value received from KPI Bean="+ value);
			}
			
			ret = new XsDecimal(value);
			
		} else {
			// Handle the condition when the kpi has a null value
			// based on the configuration of this notification handler.
			
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in SD","Total_No._of_Inactive_Patient_in_SD");
			
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			
			// A null target has its own handler; as with the value, null is returned if the
			// handler does not throw.
			MCExceptionHandler.handleKpiTargetValueNullThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_No_Of_Inactive_Patient_In_SD_Target_79()","Exit:"+ret);
		}
		
		return ret;
	}

	/*******************************************************************************
	* Get K_Total_No_Of_Inactive_Patient_In_SD_KR_Acceptable_474_KS_StartValue_237.
	* @throws OMRuntimeException if any runtime error occur.
	*******************************************************************************/
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_SD_KR_Acceptable_474_KS_StartValue_237() throws OMRuntimeException {
		
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_SD_KR_Acceptable_474_KS_StartValue_237()";
		
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_No_Of_Inactive_Patient_In_SD_KR_Acceptable_474_KS_StartValue_237()","Entry");
		}

		if(K_Total_No_Of_Inactive_Patient_In_SDKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_SD();
			K_Total_No_Of_Inactive_Patient_In_SDKpiBeanNeedsRefresh = false; 
		}
		
			
		// The range lookup on the SD bean follows the same steps as the SC range getters.
		List<KpiRangeBean> kpiRangeBeans  = K_Total_No_Of_Inactive_Patient_In_SDKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;

		if(kpiRangeBeans != null){
			for(KpiRangeBean currentKpiRangeBean :kpiRangeBeans){
				// Matches the acceptable range of the SD KPI by its full path id; the first match
				// wins.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_SD/acceptable") )  {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// The range label passed to the handler is acceptable, matching the id searched for above.
		if(kpiRangeBean == null ){
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in SD","Total_No._of_Inactive_Patient_in_SD");
			KPIRangeExecutionInformation execInfo =
				new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
																													
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		
		// Start bound of the acceptable range of the SD KPI.
		value = kpiRangeBean.getStartValue();
				
		if(value != null) {
			
			if(logger.isLoggable(WsLevel.FINER)){ 
				logger.logp(WsLevel.FINER, CLASSNAME,"getK_Total_No_Of_Inactive_Patient_In_SD_KR_Acceptable_474_KS_StartValue_237()","KPI Value received from KPI Bean="+ value);
			}
			
			ret = new XsDecimal(value);
			
		} else {
			// Handle the condition when the kpi has a null value
			// based on the configuration of this notification handler.
			
			KPIExecutionInformation execInfo =
				new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in SD","Total_No._of_Inactive_Patient_in_SD");
			
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			
			// A null start bound is handled without a throw, so null is returned if the handler
			// returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e , execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_No_Of_Inactive_Patient_In_SD_KR_Acceptable_474_KS_StartValue_237()","Exit:"+ret);
		}
		
		return ret;
	}

}
