/*
 * Serves the current value, the target and range boundaries of two cached KPI beans (one for the
 * New Hampshire ratio, one for the New Jersey ratio) as XsDecimal values for model logic. Each
 * getter first checks the bean's refresh flag and, if it is set, refreshes the bean through
 * kpiAccess and clears the flag, so later getters on the same instance reuse the cached bean.
 * Range getters scan the bean's range list for an exact range ID and then read its start or end
 * value. A missing bean or missing range is reported to MCExceptionHandler and ends processing
 * with StopFurtherExecutionException. A null value is reported but does not throw here.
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

// Supplies KPI values, targets and range limits for the inactive patient ratio KPIs
// of New Hampshire and New Jersey.
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {

	/**
	 * Runtime class name, used as the source-class argument of the FINER value logs, while
	 * LOGGER_NAME is used for FINEST entry and exit logs and is passed to MCExceptionHandler.
	 */
	private final String CLASSNAME = this.getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";	

	/**
	 * Static, so one logger is shared by every instance; the second argument names the resource
	 * bundle the logger resolves message keys against.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Source of refreshed KPI beans; it starts as null and has to be assigned before the first
	 * refresh, because the refresh methods call it directly.
	 */
	protected KpiAccess kpiAccess = null;	

	/**
	 * Cached New Hampshire bean whose range list is read by the three NH range getters; it stays
	 * null until the NH refresh runs.
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_NHKpiBean = null;	

	/**
	 * Starts true so the first NH getter triggers a refresh; it is cleared only after the refresh
	 * returns, so a refresh that throws leaves it true and the next call retries.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_NHKpiBeanNeedsRefresh = true;

	/**
	 * Cached New Jersey bean holding the value, target and ranges; the NJ refresh passes it in and
	 * replaces it with the result.
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_NJKpiBean = null;	

	/**
	 * Same lazy-refresh rule as the NH flag: it is set to false only after
	 * refreshK_Inactive_Patient_Ratio_In_NJ completes without throwing.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_NJKpiBeanNeedsRefresh = true;

	/** 
	 * The New Hampshire Inactive Patients KPI is used to track the ratio of inactive patients in New Hampshire.  
	 * @return XsDecimal KPI range end value of Inactive_Patient_ratio_in_NH/warning KPI range. 
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_NH_KR_Warning_590_ES_EndValue_295() throws OMRuntimeException {
		
		final String METHOD = "getK_Inactive_Patient_Ratio_In_NH_KR_Warning_590_ES_EndValue_295()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_NH_KR_Warning_590_ES_EndValue_295()", "Entry");
		}			
		
		// Lazy load: only the first call on this instance (or the first after a failed refresh)
		// reaches the refresh; later calls skip straight to the cached bean.
		if(K_Inactive_Patient_Ratio_In_NHKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_NH();
			K_Inactive_Patient_Ratio_In_NHKpiBeanNeedsRefresh = false;
		}
		
		// Dereferences the cached bean, so this relies on the refresh above having left a non-null
		// bean in the field.
		List<KpiRangeBean> kpiRangebeans = K_Inactive_Patient_Ratio_In_NHKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangebean = null;
		// A null list is handled like a list with no matching entry: kpiRangebean stays null and
		// the failure branch below runs.
		if (kpiRangebeans != null) {
			Iterator iterator = kpiRangebeans.iterator();
			KpiRangeBean currentKpiRangebean;
			while(iterator.hasNext()) {
				currentKpiRangebean = (KpiRangeBean) iterator.next();
				// IDs must match exactly and case-sensitively; because of the break, if two ranges
				// shared this ID, the first one in list order would be used.
				if (currentKpiRangebean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_NH/warning")) {
					kpiRangebean = currentKpiRangebean;
					break;
				}
			}							
		}
				
		
		// No matching range is a hard failure: the handler receives range-level context (KPI plus
		// range "warning"), and the throw afterwards means this method never returns a value in
		// that case.
		if (kpiRangebean == null ){
					KPIExecutionInformation kpiExecInfo  = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"New Hampshire Inactive Patients", "Inactive_Patient_ratio_in_NH");
					KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
	
		/*
		 *  Initialize object to be returned 
 		 */
		XsDecimal ret = null;
		BigDecimal value = null;
		
		/*
 		 *  Get the value from the KPI Range Bean
 		 */
		value = kpiRangebean.getEndValue();
		// A range with no end value is reported through the handler without throwing here, so if
		// the handler returns, ret stays null and null is returned.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME, "getK_Inactive_Patient_Ratio_In_NH_KR_Warning_590_ES_EndValue_295()","KPI Value received from KPI Bean="+ value);
    		}
    		/*
    		 * Convert the value back to its original type.
    		 */
    		ret = new XsDecimal(value);
		} else {
			// Unlike the missing-range branch, this context names only the KPI and not the range.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"New Hampshire Inactive Patients", "Inactive_Patient_ratio_in_NH");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		// The exit log records the returned value, which is "null" when the value-null branch was
		// taken.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_NH_KR_Warning_590_ES_EndValue_295()", "Exit:" + ret);
		}
    	return ret;		
		
	}


	/** 
	 * The New Hampshire Inactive Patients KPI is used to track the ratio of inactive patients in New Hampshire.  
	 * @return XsDecimal KPI range start value of Inactive_Patient_ratio_in_NH/attention KPI range. 
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_NH_KR_Attention_592_KS_StartValue_296() throws OMRuntimeException {
		
		final String METHOD = "getK_Inactive_Patient_Ratio_In_NH_KR_Attention_592_KS_StartValue_296()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_NH_KR_Attention_592_KS_StartValue_296()", "Entry");
		}			
		
		// Same lazy refresh of the shared NH bean; whichever NH getter runs first pays the refresh
		// cost for all three.
		if(K_Inactive_Patient_Ratio_In_NHKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_NH();
			K_Inactive_Patient_Ratio_In_NHKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangebeans = K_Inactive_Patient_Ratio_In_NHKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangebean = null;
		if (kpiRangebeans != null) {
			Iterator iterator = kpiRangebeans.iterator();
			KpiRangeBean currentKpiRangebean;
			while(iterator.hasNext()) {
				currentKpiRangebean = (KpiRangeBean) iterator.next();
				// Same ID as the attention end-value getter; the two methods differ only in
				// reading getStartValue versus getEndValue from the range found.
				if (currentKpiRangebean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_NH/attention")) {
					kpiRangebean = currentKpiRangebean;
					break;
				}
			}							
		}
				
		
		// Range context here is "attention"; the exception then stops execution so the start value
		// is never read.
		if (kpiRangebean == null ){
					KPIExecutionInformation kpiExecInfo  = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"New Hampshire Inactive Patients", "Inactive_Patient_ratio_in_NH");
					KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
	
		/*
		 *  Initialize object to be returned 
 		 */
		XsDecimal ret = null;
		BigDecimal value = null;
		
		/*
 		 *  Get the value from the KPI Range Bean
 		 */
		value = kpiRangebean.getStartValue();
		// For example, a range whose start value is 0.25 yields an XsDecimal wrapping 0.25; a
		// range with no start value yields a handler report and a null return if the handler
		// returns.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME, "getK_Inactive_Patient_Ratio_In_NH_KR_Attention_592_KS_StartValue_296()","KPI Value received from KPI Bean="+ value);
    		}
    		/*
    		 * Convert the value back to its original type.
    		 */
    		ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"New Hampshire Inactive Patients", "Inactive_Patient_ratio_in_NH");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_NH_KR_Attention_592_KS_StartValue_296()", "Exit:" + ret);
		}
    	return ret;		
		
	}


	/** 
	 * The New Hampshire Inactive Patients KPI is used to track the ratio of inactive patients in New Hampshire.  
	 * @return XsDecimal KPI range end value of Inactive_Patient_ratio_in_NH/attention KPI range. 
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_NH_KR_Attention_592_ES_EndValue_296() throws OMRuntimeException {
		
		final String METHOD = "getK_Inactive_Patient_Ratio_In_NH_KR_Attention_592_ES_EndValue_296()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_NH_KR_Attention_592_ES_EndValue_296()", "Entry");
		}			
		
		// Shares the flag and bean with the other NH getters, so calling this after the attention
		// start getter does not refresh again.
		if(K_Inactive_Patient_Ratio_In_NHKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_NH();
			K_Inactive_Patient_Ratio_In_NHKpiBeanNeedsRefresh = false;
		}
		
		List<KpiRangeBean> kpiRangebeans = K_Inactive_Patient_Ratio_In_NHKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangebean = null;
		if (kpiRangebeans != null) {
			Iterator iterator = kpiRangebeans.iterator();
			KpiRangeBean currentKpiRangebean;
			while(iterator.hasNext()) {
				currentKpiRangebean = (KpiRangeBean) iterator.next();
				// Looks up the same attention range as the start getter; each call scans the list
				// again because nothing caches the range bean itself.
				if (currentKpiRangebean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_NH/attention")) {
					kpiRangebean = currentKpiRangebean;
					break;
				}
			}							
		}
				
		
		if (kpiRangebean == null ){
					KPIExecutionInformation kpiExecInfo  = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"New Hampshire Inactive Patients", "Inactive_Patient_ratio_in_NH");
					KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
	
		/*
		 *  Initialize object to be returned 
 		 */
		XsDecimal ret = null;
		BigDecimal value = null;
		
		/*
 		 *  Get the value from the KPI Range Bean
 		 */
		value = kpiRangebean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME, "getK_Inactive_Patient_Ratio_In_NH_KR_Attention_592_ES_EndValue_296()","KPI Value received from KPI Bean="+ value);
    		}
    		/*
    		 * Convert the value back to its original type.
    		 */
    		ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"New Hampshire Inactive Patients", "Inactive_Patient_ratio_in_NH");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Reported through the range-value handler; no exception is thrown in this method.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_NH_KR_Attention_592_ES_EndValue_296()", "Exit:" + ret);
		}
    	return ret;		
		
	}


	/** 
	 * Refreshes the storage for the KPI K_Inactive_Patient_Ratio_In_NJ.
	 */
	public void refreshK_Inactive_Patient_Ratio_In_NJ() throws OMRuntimeException {
		
		final String METHOD = "refreshK_Inactive_Patient_Ratio_In_NJ() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Inactive_Patient_Ratio_In_NJ() ", "Entry");
		}

		try {
			// The current bean, which is null on the first refresh, is handed to kpiAccess and the
			// field is replaced by whatever is returned, so the old bean is discarded even when
			// the result is null.
			K_Inactive_Patient_Ratio_In_NJKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_NJKpiBean);			
		} 
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e1) {
			// The caught exception is the SPI KpiAccessException, a different type from the
			// imported server KpiAccessException created below; it is reported to the handler and
			// then wrapped so execution stops.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"New Jersey Inactive Patients", "Inactive_Patient_ratio_in_NJ");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e1, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e1);
		}

		// A null result counts as a refresh failure too; without this check the later getters
		// would dereference a null bean.
		if (K_Inactive_Patient_Ratio_In_NJKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"New Jersey Inactive Patients", "Inactive_Patient_ratio_in_NJ");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} else 
			if (logger.isLoggable(WsLevel.FINER)) {
				// Logs the KPI's model path, not the bean contents, and only at FINER.
				logger.logp(WsLevel.FINER,CLASSNAME, "refreshK_Inactive_Patient_Ratio_In_NJ() ", "Refreshed KPI Bean="	+ "/HealthcarePayer/Inactive_Patient_ratio_in_NJ");
			}
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Inactive_Patient_Ratio_In_NJ() ", "Exit");
			}
	}


	/** 
	 * The New Jersey Inactive Patients KPI is used to track the ratio of inactive patients in New Jersey.  
	 * @return XsDecimal The current value of Inactive_Patient_ratio_in_NJ KPI
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_NJ() throws OMRuntimeException {
		
		final String METHOD = "getK_Inactive_Patient_Ratio_In_NJ()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_NJ()", "Entry");
		}
			
		// Whichever NJ getter runs first triggers the refresh; the value, target and range getters
		// all then read the same cached bean.
		if(K_Inactive_Patient_Ratio_In_NJKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_NJ();
			K_Inactive_Patient_Ratio_In_NJKpiBeanNeedsRefresh = false;
		}
		/*
		 *  Initialize object to be returned 
 		 */
		XsDecimal ret = null;
		BigDecimal value = null;
		
		/*
 		 *  Get the value from the KPI Bean
 		 */
		value = K_Inactive_Patient_Ratio_In_NJKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME, "getK_Inactive_Patient_Ratio_In_NJ()","KPI Value received from KPI Bean="+ value);
    		}
    		/*
    		 * Convert the value back to its original type.
    		 */
    		ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"New Jersey Inactive Patients", "Inactive_Patient_ratio_in_NJ");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// A missing KPI value goes to the value-null handler and does not throw here, so the
			// method can return null if the handler returns.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_NJ()", "Exit:" + ret);
		}
    	return ret;
		
	}


	/** 
	 * The New Jersey Inactive Patients KPI is used to track the ratio of inactive patients in New Jersey.  
	 * @return XsDecimal The current target value of Inactive_Patient_ratio_in_NJ KPI
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_NJ_Target_100() throws OMRuntimeException {
		
		final String METHOD = "getK_Inactive_Patient_Ratio_In_NJ_Target_100()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_NJ_Target_100()", "Entry");
		}
			
		if(K_Inactive_Patient_Ratio_In_NJKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_NJ();
			K_Inactive_Patient_Ratio_In_NJKpiBeanNeedsRefresh = false;
		}
		/*
		 *  Initialize object to be returned 
 		 */
		XsDecimal ret = null;
		BigDecimal value = null;
		
		/*
 		 *  Get the target from the KPI Bean
 		 */
		value = K_Inactive_Patient_Ratio_In_NJKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME, "getK_Inactive_Patient_Ratio_In_NJ_Target_100()","KPI Value received from KPI Bean="+ value);
    		}
    		/*
    		 * Convert the value back to its original type.
    		 */
    		ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"New Jersey Inactive Patients", "Inactive_Patient_ratio_in_NJ");			
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// A missing target uses the target-specific handler, which keeps target failures apart
			// from value failures.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_NJ_Target_100()", "Exit:" + ret);
		}
    	return ret;		
		
	}


	/** 
	 * The New Jersey Inactive Patients KPI is used to track the ratio of inactive patients in New Jersey.  
	 * @return XsDecimal KPI range start value of Inactive_Patient_ratio_in_NJ/acceptable KPI range. 
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_NJ_KR_Acceptable_594_KS_StartValue_297() throws OMRuntimeException {
		
		final String METHOD = "getK_Inactive_Patient_Ratio_In_NJ_KR_Acceptable_594_KS_StartValue_297()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_NJ_KR_Acceptable_594_KS_StartValue_297()", "Entry");
		}			
		
		if(K_Inactive_Patient_Ratio_In_NJKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_NJ();
			K_Inactive_Patient_Ratio_In_NJKpiBeanNeedsRefresh = false;
		}
		
		// Same bean as the NJ value and target getters; only ranges are read here.
		List<KpiRangeBean> kpiRangebeans = K_Inactive_Patient_Ratio_In_NJKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangebean = null;
		if (kpiRangebeans != null) {
			Iterator iterator = kpiRangebeans.iterator();
			KpiRangeBean currentKpiRangebean;
			while(iterator.hasNext()) {
				currentKpiRangebean = (KpiRangeBean) iterator.next();
				// An exact match on the acceptable range ID; if no entry matches, or the list is
				// null, the failure branch below runs.
				if (currentKpiRangebean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_NJ/acceptable")) {
					kpiRangebean = currentKpiRangebean;
					break;
				}
			}							
		}
				
		
		// The context carries the range name "acceptable" so the handler can report which range
		// was missing before execution stops.
		if (kpiRangebean == null ){
					KPIExecutionInformation kpiExecInfo  = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"New Jersey Inactive Patients", "Inactive_Patient_ratio_in_NJ");
					KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
	
		/*
		 *  Initialize object to be returned 
 		 */
		XsDecimal ret = null;
		BigDecimal value = null;
		
		/*
 		 *  Get the value from the KPI Range Bean
 		 */
		value = kpiRangebean.getStartValue();
		// Start value converted to XsDecimal when present; otherwise it is reported and null is
		// returned if the handler returns.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME, "getK_Inactive_Patient_Ratio_In_NJ_KR_Acceptable_594_KS_StartValue_297()","KPI Value received from KPI Bean="+ value);
    		}
    		/*
    		 * Convert the value back to its original type.
    		 */
    		ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
					"New Jersey Inactive Patients", "Inactive_Patient_ratio_in_NJ");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_NJ_KR_Acceptable_594_KS_StartValue_297()", "Exit:" + ret);
		}
    	// Returns the acceptable range's start value, or null after a reported missing value.
    	return ret;		
		
	}


}
