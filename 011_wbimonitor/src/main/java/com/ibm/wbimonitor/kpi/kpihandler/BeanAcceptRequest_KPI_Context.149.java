/*
 * Returns the start or end value of named target ranges of one KPI as XsDecimal, and reloads a
 * second KPI's bean through KpiAccess. Each getter first makes sure the NV bean has been
 * refreshed, using a flag that all getters share. It then scans that bean's range list for one
 * fixed range id and reads that range's start or end value. If no range matches, the getter
 * reports through MCExceptionHandler and throws StopFurtherExecutionException. If the matched
 * range has a null value, the getter reports it and returns null. The NJ refresh swaps in whatever
 * bean kpiAccess returns, and stops execution when the call fails or returns null.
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

public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {

/* ---------------CLASS VARIABLES ------------- */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Entry and exit traces use LOGGER_NAME as the source class, while the FINER value traces use
	 * CLASSNAME, so the two kinds of trace carry different source names.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * Static, so every instance shares one logger; messages are resolved against the runtime
	 * messages resource bundle.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages" );
	/**
	 * Starts null and is dereferenced in refreshK_Total_No_Of_Inactive_Patient_In_NJ(), so it must
	 * be assigned before that method runs.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * Null until the NV refresh assigns it; each getter reads getKpiRangeBeans() from it right
	 * after the refresh step, so the getters depend on that refresh having filled it.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_NVKpiBean = null;
	/**
	 * Starts true, so the first getter call on an instance triggers the refresh; after that it is
	 * false and later getters reuse the cached bean. No code here sets it back to true. If the
	 * refresh throws, the assignment to false is skipped, so the next getter call tries the
	 * refresh again.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_NVKpiBeanNeedsRefresh = true;
	/**
	 * Passed to refreshKpiValueTargetRanges and then overwritten by its result; the first refresh
	 * therefore passes null.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_NJKpiBean = null;
	
	/**
	 * Returns the end value of the "acceptable" range. Example: range list [acceptable(start 0,
	 * end 50), warning(...)] matches at the first element, so the method returns XsDecimal(50).
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NV_KR_Acceptable_552_ES_EndValue_276()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NV_KR_Acceptable_552_ES_EndValue_276()";
		
		if (logger.isLoggable( WsLevel.FINEST )) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, 
					"getK_Total_No_Of_Inactive_Patient_In_NV_KR_Acceptable_552_ES_EndValue_276()", "Entry");
		}

		// The refresh has to come before the range list is read; clearing the flag afterwards
		// means that a refresh which throws is retried on the next call.
		if (K_Total_No_Of_Inactive_Patient_In_NVKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_NV();
			K_Total_No_Of_Inactive_Patient_In_NVKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> list = K_Total_No_Of_Inactive_Patient_In_NVKpiBean.getKpiRangeBeans();
		// A null list is handled the same as a list with no match: kpiRangeBean stays null and the
		// not-found branch below runs.
		if (list != null) {
			// A linear scan in which the first matching id wins; any later range with the same id
			// is ignored. The labelled break leaves only this loop.
			kloop: for (
					Iterator<KpiRangeBean> k = list.iterator(); k.hasNext(); ){
				KpiRangeBean currentKpiRangeBean = k.next();
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Total_No._of_Inactive_Patient_in_NV/acceptable")){
					kpiRangeBean = currentKpiRangeBean;
					break kloop;
				}
			}
		}
		
		// No range with the wanted id. The failure is reported with range-level information (KPI
		// plus range "acceptable"), and then the same exception is thrown wrapped in
		// StopFurtherExecutionException, so the caller can see the cause.
		if (kpiRangeBean == null){
			// Throw a StopFurtherExecution, and let the MC handle it
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in NV", "Total_No._of_Inactive_Patient_in_NV");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "acceptable", "acceptable" );
			// This KpiAccessException is the imported server.common.exception type, not the spi
			// type that the NJ refresh catches.
			KpiAccessException e = new KpiAccessException ("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
		}
		
		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();
				
		// The isLoggable guard skips the string concatenation when FINER is off.
		if (value != null) {	
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, 
						"getK_Total_No_Of_Inactive_Patient_In_NV_KR_Acceptable_552_ES_EndValue_276()",
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal (value);
		}
		else {
			// A null end value goes to a different handler and carries only KPI-level information,
			// with no range name. Nothing is thrown here, so if the handler returns, ret is still
			// null and null is returned.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in NV", "Total_No._of_Inactive_Patient_in_NV");
			KpiAccessException e = new KpiAccessException( "KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME );
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, 
					"getK_Total_No_Of_Inactive_Patient_In_NV_KR_Acceptable_552_ES_EndValue_276()",
					"Exit:" + ret);
		}
		return ret;
	}
	
	/**
	 * Same steps as the acceptable getter, but it matches the "warning" range id and reads the
	 * start value instead of the end value.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NV_KR_Warning_554_KS_StartValue_277()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NV_KR_Warning_554_KS_StartValue_277()";
		
		if (logger.isLoggable( WsLevel.FINEST )) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, 
					"getK_Total_No_Of_Inactive_Patient_In_NV_KR_Warning_554_KS_StartValue_277()", "Entry");
		}

		if (K_Total_No_Of_Inactive_Patient_In_NVKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_NV();
			K_Total_No_Of_Inactive_Patient_In_NVKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> list = K_Total_No_Of_Inactive_Patient_In_NVKpiBean.getKpiRangeBeans();
		if (list != null) {
			kloop: for (
					Iterator<KpiRangeBean> k = list.iterator(); k.hasNext(); ){
				KpiRangeBean currentKpiRangeBean = k.next();
				// The same id is looked up by the warning end-value getter, so both getters read
				// from the same range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Total_No._of_Inactive_Patient_in_NV/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break kloop;
				}
			}
		}
		
		if (kpiRangeBean == null){
			// Throw a StopFurtherExecution, and let the MC handle it
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in NV", "Total_No._of_Inactive_Patient_in_NV");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning" );
			KpiAccessException e = new KpiAccessException ("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
		}
		
		BigDecimal value = null;
		// The start value, where the other getter for this range reads the end value.
		value = kpiRangeBean.getStartValue();
				
		if (value != null) {	
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, 
						"getK_Total_No_Of_Inactive_Patient_In_NV_KR_Warning_554_KS_StartValue_277()",
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal (value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in NV", "Total_No._of_Inactive_Patient_in_NV");
			KpiAccessException e = new KpiAccessException( "KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME );
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, 
					"getK_Total_No_Of_Inactive_Patient_In_NV_KR_Warning_554_KS_StartValue_277()",
					"Exit:" + ret);
		}
		return ret;
	}
	
	/**
	 * Reads the end value of the "warning" range. Because it shares the refresh flag with the
	 * other getters, whichever getter runs first is the one that triggers the NV refresh.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NV_KR_Warning_554_ES_EndValue_277()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NV_KR_Warning_554_ES_EndValue_277()";
		
		if (logger.isLoggable( WsLevel.FINEST )) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, 
					"getK_Total_No_Of_Inactive_Patient_In_NV_KR_Warning_554_ES_EndValue_277()", "Entry");
		}

		if (K_Total_No_Of_Inactive_Patient_In_NVKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_NV();
			K_Total_No_Of_Inactive_Patient_In_NVKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> list = K_Total_No_Of_Inactive_Patient_In_NVKpiBean.getKpiRangeBeans();
		if (list != null) {
			kloop: for (
					Iterator<KpiRangeBean> k = list.iterator(); k.hasNext(); ){
				KpiRangeBean currentKpiRangeBean = k.next();
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Total_No._of_Inactive_Patient_in_NV/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break kloop;
				}
			}
		}
		
		if (kpiRangeBean == null){
			// Throw a StopFurtherExecution, and let the MC handle it
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in NV", "Total_No._of_Inactive_Patient_in_NV");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "warning", "warning" );
			KpiAccessException e = new KpiAccessException ("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
		}
		
		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();
				
		if (value != null) {	
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, 
						"getK_Total_No_Of_Inactive_Patient_In_NV_KR_Warning_554_ES_EndValue_277()",
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal (value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in NV", "Total_No._of_Inactive_Patient_in_NV");
			KpiAccessException e = new KpiAccessException( "KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME );
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, 
					"getK_Total_No_Of_Inactive_Patient_In_NV_KR_Warning_554_ES_EndValue_277()",
					"Exit:" + ret);
		}
		return ret;
	}
	
	/**
	 * Reads the start value of the "attention" range, with the same lookup, not-found and
	 * null-value handling as the getters above.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NV_KR_Attention_556_KS_StartValue_278()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NV_KR_Attention_556_KS_StartValue_278()";
		
		if (logger.isLoggable( WsLevel.FINEST )) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, 
					"getK_Total_No_Of_Inactive_Patient_In_NV_KR_Attention_556_KS_StartValue_278()", "Entry");
		}

		if (K_Total_No_Of_Inactive_Patient_In_NVKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_NV();
			K_Total_No_Of_Inactive_Patient_In_NVKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> list = K_Total_No_Of_Inactive_Patient_In_NVKpiBean.getKpiRangeBeans();
		if (list != null) {
			kloop: for (
					Iterator<KpiRangeBean> k = list.iterator(); k.hasNext(); ){
				KpiRangeBean currentKpiRangeBean = k.next();
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Total_No._of_Inactive_Patient_in_NV/attention")){
					kpiRangeBean = currentKpiRangeBean;
					break kloop;
				}
			}
		}
		
		if (kpiRangeBean == null){
			// Throw a StopFurtherExecution, and let the MC handle it
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in NV", "Total_No._of_Inactive_Patient_in_NV");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention" );
			KpiAccessException e = new KpiAccessException ("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
		}
		
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
				
		if (value != null) {	
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, 
						"getK_Total_No_Of_Inactive_Patient_In_NV_KR_Attention_556_KS_StartValue_278()",
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal (value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in NV", "Total_No._of_Inactive_Patient_in_NV");
			KpiAccessException e = new KpiAccessException( "KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME );
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, 
					"getK_Total_No_Of_Inactive_Patient_In_NV_KR_Attention_556_KS_StartValue_278()",
					"Exit:" + ret);
		}
		return ret;
	}
	
	/**
	 * Reads the end value of the "attention" range, following the same steps as its start-value
	 * partner.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_NV_KR_Attention_556_ES_EndValue_278()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_NV_KR_Attention_556_ES_EndValue_278()";
		
		if (logger.isLoggable( WsLevel.FINEST )) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, 
					"getK_Total_No_Of_Inactive_Patient_In_NV_KR_Attention_556_ES_EndValue_278()", "Entry");
		}

		if (K_Total_No_Of_Inactive_Patient_In_NVKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_NV();
			K_Total_No_Of_Inactive_Patient_In_NVKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> list = K_Total_No_Of_Inactive_Patient_In_NVKpiBean.getKpiRangeBeans();
		if (list != null) {
			kloop: for (
					Iterator<KpiRangeBean> k = list.iterator(); k.hasNext(); ){
				KpiRangeBean currentKpiRangeBean = k.next();
				if (currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Total_No._of_Inactive_Patient_in_NV/attention")){
					kpiRangeBean = currentKpiRangeBean;
					break kloop;
				}
			}
		}
		
		if (kpiRangeBean == null){
			// Throw a StopFurtherExecution, and let the MC handle it
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in NV", "Total_No._of_Inactive_Patient_in_NV");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, "attention", "attention" );
			KpiAccessException e = new KpiAccessException ("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
		}
		
		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();
				
		if (value != null) {	
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, 
						"getK_Total_No_Of_Inactive_Patient_In_NV_KR_Attention_556_ES_EndValue_278()",
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal (value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in NV", "Total_No._of_Inactive_Patient_in_NV");
			KpiAccessException e = new KpiAccessException( "KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME );
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, 
					"getK_Total_No_Of_Inactive_Patient_In_NV_KR_Attention_556_ES_EndValue_278()",
					"Exit:" + ret);
		}
		return ret;
	}
	
	/**
	 * No flag guards this method, so each call goes to kpiAccess and replaces the cached NJ bean.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_NJ()
			throws OMRuntimeException {
		final String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_NJ() ";
		if (logger.isLoggable( WsLevel.FINEST )) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			// The current bean (null on the first call) is passed in, and the returned bean
			// replaces it in the field.
			K_Total_No_Of_Inactive_Patient_In_NJKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_NJKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// This catches the spi KpiAccessException thrown by kpiAccess. Since the exception
			// ends the assignment above, the field keeps its previous bean. The failure is
			// reported and then execution stops.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in NJ", "Total_No._of_Inactive_Patient_in_NJ");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
		}
		
		// At this point the field has already been overwritten with null, so a later refresh also
		// passes null to kpiAccess.
		if (K_Total_No_Of_Inactive_Patient_In_NJKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Total Inactive Patients in NJ", "Total_No._of_Inactive_Patient_in_NJ");
			KpiAccessException e = new KpiAccessException( "KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
			
		}
		// The FINER trace is written only when the refresh succeeds and returns a non-null bean.
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_NJ" );
			
		}
		
		if (logger.isLoggable( WsLevel.FINEST )) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
}
