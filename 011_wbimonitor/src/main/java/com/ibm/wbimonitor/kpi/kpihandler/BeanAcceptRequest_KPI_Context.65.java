/*
 * Serves the range thresholds of one KPI and the value and target of another to model logic. It
 * reads each number from a KPI bean that is fetched on first use through kpiAccess and then cached
 * for the life of the instance. The four MT getters find a range bean by its fixed range ID inside
 * the MT bean and return its start or end value; the two PA getters return the PA bean's KPI value
 * or target. Every getter checks its KPI's refresh flag first, so all getters of one KPI share a
 * single fetch. A missing bean or range bean ends execution with StopFurtherExecutionException,
 * while a missing value is only reported through MCExceptionHandler.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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
 * Per-KPI state lives in private fields, so only methods of this class can replace the cached
 * beans or change their refresh flags.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements
		AcceptRequest_KPI_Context {

	
	/**
	 * Holds the runtime class name, so a subclass logs under its own name; it is the source class
	 * of FINER value traces, while LOGGER_NAME is used for FINEST entry and exit traces.
	 */
	final private String  CLASSNAME = this.getClass().getName();
	/**
	 * Ends with a colon, so it differs from the logger's own name below; it is also passed to
	 * every MCExceptionHandler call.
	 */
	private String LOGGER_NAME ="com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest"
			+ "_KPI_Context:";
	/**
	 * Static, so all instances share one logger; the second argument names the resource bundle for
	 * its messages, and the isLoggable guards keep string concatenation off the path when tracing
	 * is off.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", 
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Must be assigned before a PA getter triggers a refresh, because
	 * refreshK_Inactive_Patient_Ratio_In_PA calls it directly; a null here raises
	 * NullPointerException instead of taking the handled KpiAccessException path.
	 */
	protected com.ibm.wbimonitor.kpi.spi.KpiAccess kpiAccess = null;
	
	/**
	 * Starts null and is set by refreshK_Inactive_Patient_Ratio_In_MT; the MT getters call
	 * getKpiRangeBeans on it with no null check of their own, so they rely on that refresh leaving
	 * a bean or throwing.
	 */
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Inactive_Patient_Ratio_In_MTKpiBean = null;

	// we will have a dirty flag for each KPI this way we only refresh when a 
	// KPI is actually requested
	private Boolean K_Inactive_Patient_Ratio_In_MTKpiBeanNeedsRefresh = true;
	/**
	 * Starts null, so the first refresh passes null to refreshKpiValueTargetRanges; a later
	 * refresh passes the bean returned the time before.
	 */
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Inactive_Patient_Ratio_In_PAKpiBean = null;

	// we will have a dirty flag for each KPI this way we only refresh when a 
	// KPI is actually requested
	private Boolean K_Inactive_Patient_Ratio_In_PAKpiBeanNeedsRefresh = true;

	    
	/*
	 * 	   KPIContextDefinition: K_Inactive_Patient_Ratio_In_MT
	 *     start and end values of its KPI ranges
	 * 
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_MT_KR_Warning_212_KS_StartValue_106()
			throws OMRuntimeException {
		final String METHOD = "getK_Inactive_Patient_Ratio_In_MT_KR_Warning_212_KS_StartValue_106()";
		
		if (logger.isLoggable (WsLevel.FINEST)) {
			logger.logp (WsLevel.FINEST,
					LOGGER_NAME, METHOD,"Entry");
		}
		
		// check to see if refresh is required, if it is, go get the latest KPI Bean info for this KPI
		if(K_Inactive_Patient_Ratio_In_MTKpiBeanNeedsRefresh) {
			// The flag is cleared only after the refresh returns, so if the refresh throws, the
			// flag stays true and the next call to any MT getter tries again. The field is private
			// and nothing in this class sets it back to true, so the bean fetched on the first
			// call serves every later call on this instance.
			refreshK_Inactive_Patient_Ratio_In_MT(); 
			K_Inactive_Patient_Ratio_In_MTKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		KpiRangeBean kpiRangeBean = null;
		// Find correct KPI Range Bean for the requested KPI Range
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_MTKpiBean.getKpiRangeBeans();
		// A null list leaves kpiRangeBean null and falls into the failure branch below, exactly as
		// a list with no matching ID does.
		if(kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
				// Matching is exact equality on the full range ID, and break keeps the first
				// match, ignoring duplicates; with IDs ending /attention then /warning, the loop
				// passes the first and stops at the second.
				if(currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Inactive_Patient_ratio_in_MT/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// A missing range is fatal: after the handler reports it with range information naming the
		// warning range, StopFurtherExecutionException is thrown unconditionally, so the code
		// below never runs without a range bean.
		if(kpiRangeBean == null) {       
	            KPIExecutionInformation kpiExecInfo = 
	                new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(), 
	                		"Montana Inactive Patients", 
			        "Inactive_Patient_ratio_in_MT");
	            KPIRangeExecutionInformation execInfo = 
	                new KPIRangeExecutionInformation (kpiExecInfo,"warning","warning");				    
			KpiAccessException e = 
				new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, 
	                execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			 throw new StopFurtherExecutionException(e);
		} 
		  
		value = kpiRangeBean.getStartValue();
		
		// A null start value is only reported here, not thrown; if the handler returns, ret stays
		// null and the method returns null. A start value of 0.25 instead yields an XsDecimal of
		// 0.25 and the FINER trace "KPI Value received from KPI Bean=0.25".
		if(value != null) { 
			if (logger.isLoggable (WsLevel.FINER)) {
				logger.logp (WsLevel.FINER,
						CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
	            // This branch passes KPI-level execution information only, without the range
	            // detail built for the missing-range case above.
	            KPIExecutionInformation execInfo = 
	                new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(), "Montana Inactive Patients", 
			        "Inactive_Patient_ratio_in_MT");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, 
	                execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		// The exit trace prints ret, which is "null" when the value was missing and the handler
		// returned.
		if (logger.isLoggable (WsLevel.FINEST)) {
			logger.logp (WsLevel.FINEST,
					LOGGER_NAME, METHOD,"Exit:" + ret);
		}
		return ret;
	}
						
	/**
	 * Same lookup as the warning start-value getter but reads getEndValue; both share the MT
	 * refresh flag, so calling one after the other fetches the bean at most once.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_MT_KR_Warning_212_ES_EndValue_106()
			throws OMRuntimeException {
		final String METHOD = "getK_Inactive_Patient_Ratio_In_MT_KR_Warning_212_ES_EndValue_106()";
		
		if (logger.isLoggable (WsLevel.FINEST)) {
			logger.logp (WsLevel.FINEST,
					LOGGER_NAME, METHOD,"Entry");
		}
		
		// check to see if refresh is required, if it is, go get the latest KPI Bean info for this KPI
		if(K_Inactive_Patient_Ratio_In_MTKpiBeanNeedsRefresh) {
			// Clearing the flag after the call, not before, keeps a failed refresh retryable on
			// the next call.
			refreshK_Inactive_Patient_Ratio_In_MT(); 
			K_Inactive_Patient_Ratio_In_MTKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		KpiRangeBean kpiRangeBean = null;
		// Find correct KPI Range Bean for the requested KPI Range
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_MTKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
				if(currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Inactive_Patient_ratio_in_MT/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if(kpiRangeBean == null) {       
	            KPIExecutionInformation kpiExecInfo = 
	                new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(), 
	                		"Montana Inactive Patients", 
			        "Inactive_Patient_ratio_in_MT");
	            KPIRangeExecutionInformation execInfo = 
	                new KPIRangeExecutionInformation (kpiExecInfo,"warning","warning");				    
			KpiAccessException e = 
				new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, 
	                execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			 throw new StopFurtherExecutionException(e);
		} 
		  
		// End value of the same warning range bean found by the loop above.
		value = kpiRangeBean.getEndValue();
		
		if(value != null) { 
			if (logger.isLoggable (WsLevel.FINER)) {
				logger.logp (WsLevel.FINER,
						CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
	            KPIExecutionInformation execInfo = 
	                new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(), "Montana Inactive Patients", 
			        "Inactive_Patient_ratio_in_MT");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, 
	                execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable (WsLevel.FINEST)) {
			logger.logp (WsLevel.FINEST,
					LOGGER_NAME, METHOD,"Exit:" + ret);
		}
		return ret;
	}
						
	/**
	 * Differs from the warning getters only in the last segment of the range ID and in the range
	 * information, which names attention for both of its arguments.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_MT_KR_Attention_214_KS_StartValue_107()
			throws OMRuntimeException {
		final String METHOD = "getK_Inactive_Patient_Ratio_In_MT_KR_Attention_214_KS_StartValue_107()";
		
		if (logger.isLoggable (WsLevel.FINEST)) {
			logger.logp (WsLevel.FINEST,
					LOGGER_NAME, METHOD,"Entry");
		}
		
		// check to see if refresh is required, if it is, go get the latest KPI Bean info for this KPI
		if(K_Inactive_Patient_Ratio_In_MTKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_MT(); 
			K_Inactive_Patient_Ratio_In_MTKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		KpiRangeBean kpiRangeBean = null;
		// Find correct KPI Range Bean for the requested KPI Range
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_MTKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
				// Range IDs are compared whole, so the warning bean of the same KPI never matches
				// here.
				if(currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Inactive_Patient_ratio_in_MT/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// Failure handling matches the warning getters: report through the handler, then stop
		// execution.
		if(kpiRangeBean == null) {       
	            KPIExecutionInformation kpiExecInfo = 
	                new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(), 
	                		"Montana Inactive Patients", 
			        "Inactive_Patient_ratio_in_MT");
	            KPIRangeExecutionInformation execInfo = 
	                new KPIRangeExecutionInformation (kpiExecInfo,"attention","attention");				    
			KpiAccessException e = 
				new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, 
	                execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			 throw new StopFurtherExecutionException(e);
		} 
		  
		value = kpiRangeBean.getStartValue();
		
		if(value != null) { 
			if (logger.isLoggable (WsLevel.FINER)) {
				logger.logp (WsLevel.FINER,
						CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
	            KPIExecutionInformation execInfo = 
	                new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(), "Montana Inactive Patients", 
			        "Inactive_Patient_ratio_in_MT");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, 
	                execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable (WsLevel.FINEST)) {
			logger.logp (WsLevel.FINEST,
					LOGGER_NAME, METHOD,"Exit:" + ret);
		}
		return ret;
	}
						
	/**
	 * Attention counterpart of the warning end-value getter, reading getEndValue from the bean
	 * whose ID ends in /attention.
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_MT_KR_Attention_214_ES_EndValue_107()
			throws OMRuntimeException {
		final String METHOD = "getK_Inactive_Patient_Ratio_In_MT_KR_Attention_214_ES_EndValue_107()";
		
		if (logger.isLoggable (WsLevel.FINEST)) {
			logger.logp (WsLevel.FINEST,
					LOGGER_NAME, METHOD,"Entry");
		}
		
		// check to see if refresh is required, if it is, go get the latest KPI Bean info for this KPI
		if(K_Inactive_Patient_Ratio_In_MTKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_MT(); 
			K_Inactive_Patient_Ratio_In_MTKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		KpiRangeBean kpiRangeBean = null;
		// Find correct KPI Range Bean for the requested KPI Range
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_MTKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans) {
				if(currentKpiRangeBean.getKpiRangeId().equals(
						"/HealthcarePayer/Inactive_Patient_ratio_in_MT/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if(kpiRangeBean == null) {       
	            KPIExecutionInformation kpiExecInfo = 
	                new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(), 
	                		"Montana Inactive Patients", 
			        "Inactive_Patient_ratio_in_MT");
	            KPIRangeExecutionInformation execInfo = 
	                new KPIRangeExecutionInformation (kpiExecInfo,"attention","attention");				    
			KpiAccessException e = 
				new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, 
	                execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			 throw new StopFurtherExecutionException(e);
		} 
		  
		// A null end value takes the reporting branch below and leads to a null return if the
		// handler returns.
		value = kpiRangeBean.getEndValue();
		
		if(value != null) { 
			if (logger.isLoggable (WsLevel.FINER)) {
				logger.logp (WsLevel.FINER,
						CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
	            KPIExecutionInformation execInfo = 
	                new KPIExecutionInformation (getKPIContextDefinitionExecutionInformation(), "Montana Inactive Patients", 
			        "Inactive_Patient_ratio_in_MT");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, 
	                execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable (WsLevel.FINEST)) {
			logger.logp (WsLevel.FINEST,
					LOGGER_NAME, METHOD,"Exit:" + ret);
		}
		return ret;
	}
						
	
	/*
	    *to refresh the actual Kpi bean that is used to access both KPI values and target values
	 * 
	 */
	public void refreshK_Inactive_Patient_Ratio_In_PA() throws OMRuntimeException {
		final String METHOD = "refreshK_Inactive_Patient_Ratio_In_PA() ";
		if (logger.isLoggable (WsLevel.FINEST)) {
			logger.logp (WsLevel.FINEST,
					LOGGER_NAME, METHOD,"Entry");
		}
		// The returned bean replaces the cached one; the assignment only happens when
		// refreshKpiValueTargetRanges returns normally.
		try {
			K_Inactive_Patient_Ratio_In_PAKpiBean = 
				this.kpiAccess.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_PAKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            		// Only the SPI's KpiAccessException is caught; it is reported with execution
            		// information naming the Pennsylvania KPI and turned into
            		// StopFurtherExecutionException, leaving the cached bean field as it was.
            		KPIExecutionInformation execInfo = 
                		new KPIExecutionInformation 
                		    (getKPIContextDefinitionExecutionInformation(),
				     "Pennsylvania Inactive Patients",
				     "Inactive_Patient_ratio_in_PA");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, 
	                	execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			 throw new StopFurtherExecutionException(e);
		}
		// raise an exception if kpi bean is null
		if(K_Inactive_Patient_Ratio_In_PAKpiBean == null) {
            		// A null result is treated like an access failure through the same handler, so
            		// a getter that gets past the refresh always reads from a non-null bean.
            		KPIExecutionInformation execInfo = 
                		new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Pennsylvania Inactive Patients", 
                           		"Inactive_Patient_ratio_in_PA");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, 
	                	execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);	
			throw new StopFurtherExecutionException(e);
		}
		// Logged only after both failure checks pass, so this trace marks a usable bean.
		if (logger.isLoggable (WsLevel.FINER)) {
			logger.logp (WsLevel.FINER,
					CLASSNAME, METHOD,"Refreshed KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_PA");
		}
		if (logger.isLoggable (WsLevel.FINEST)) {
			logger.logp (WsLevel.FINEST,
					LOGGER_NAME, METHOD,"Exit");
		}
	}

	public XsDecimal getK_Inactive_Patient_Ratio_In_PA()
			throws OMRuntimeException {
		final String METHOD = "getK_Inactive_Patient_Ratio_In_PA()";
		
		if (logger.isLoggable (WsLevel.FINEST)) {
			logger.logp (WsLevel.FINEST,
					LOGGER_NAME, METHOD,"Entry");
		}
		// check to see if refresh is required, if it is, go get the latest KPI Bean info for this KPI
		if(K_Inactive_Patient_Ratio_In_PAKpiBeanNeedsRefresh) {
			// The flag is shared with the target getter: whichever of the two runs first performs
			// the single refresh, and the other reads the same cached bean.
			refreshK_Inactive_Patient_Ratio_In_PA(); 
			K_Inactive_Patient_Ratio_In_PAKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// No range lookup is needed here; the KPI value comes straight from the bean.
		value = K_Inactive_Patient_Ratio_In_PAKpiBean.getKpiValue();
		if(value != null) { 
			if (logger.isLoggable (WsLevel.FINER)) {
				logger.logp (WsLevel.FINER,
						CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
            		KPIExecutionInformation execInfo = 
                		new KPIExecutionInformation 
                		    (getKPIContextDefinitionExecutionInformation(),
				     "Pennsylvania Inactive Patients",
				     "Inactive_Patient_ratio_in_PA");

			KpiAccessException e = new KpiAccessException("KPI value was null");
			// Reported through the value-null handler rather than thrown; if the handler returns,
			// the method returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, 
	                	execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable (WsLevel.FINEST)) {
			logger.logp (WsLevel.FINEST,
					LOGGER_NAME, METHOD,"Exit:" + ret);
		}
		return ret;
	}
	
	public XsDecimal getK_Inactive_Patient_Ratio_In_PA_Target_36()
			throws OMRuntimeException {
		final String METHOD = "getK_Inactive_Patient_Ratio_In_PA_Target_36()";
		
		if (logger.isLoggable (WsLevel.FINEST)) {
			logger.logp (WsLevel.FINEST,
					LOGGER_NAME, METHOD,"Entry");
		}
		// check to see if refresh is required, if it is, go get the latest KPI Bean info for this KPI
		if(K_Inactive_Patient_Ratio_In_PAKpiBeanNeedsRefresh) {
			// Same shared flag as the value getter, so a target read after a value read uses the
			// bean already fetched.
			refreshK_Inactive_Patient_Ratio_In_PA(); 
			K_Inactive_Patient_Ratio_In_PAKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the target from the same bean, so value and target come from one refresh.
		value = K_Inactive_Patient_Ratio_In_PAKpiBean.getTarget();
		if(value != null) { 
			if (logger.isLoggable (WsLevel.FINER)) {
				logger.logp (WsLevel.FINER,
						CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} else {
            		KPIExecutionInformation execInfo = 
                		new KPIExecutionInformation 
                		    (getKPIContextDefinitionExecutionInformation(),
				     "Pennsylvania Inactive Patients",
				     "Inactive_Patient_ratio_in_PA");

			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// Uses the target-specific null handler, distinct from the one used for a missing KPI
			// value, and returns null if the handler returns.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, 
	                	execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable (WsLevel.FINEST)) {
			logger.logp (WsLevel.FINEST,
					LOGGER_NAME, METHOD,"Exit:" + ret);
		}
		return ret;
	}
	
						
	
}
