/*
 * Serves the start and end boundaries of three named ranges (acceptable, warning, attention) of
 * one KPI bean as XsDecimal values, and refreshes a second KPI bean through kpiAccess. Each getter
 * refreshes the shared FL bean the first time any getter runs, then scans its range list for a
 * fixed range id, and returns the start or end value of the matching range. A missing range is
 * reported to MCExceptionHandler and stops execution with StopFurtherExecutionException. A null
 * boundary value is reported but only yields a null return. Getters share the cached FL bean and
 * its refresh flag, so their calling order does not change which bean they read.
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

public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements
		AcceptRequest_KPI_Context {

	/**
	 * Evaluated per instance from the runtime class, so a subclass logs under its own name; used
	 * only as the source class of the FINER value messages.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source class for the FINEST entry and exit records, and the name passed to every
	 * MCExceptionHandler call in this class.
	 */
	private String LOGGER_NAME="com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	
    /**
     * Static, so all instances share one logger; the second argument names the resource bundle
     * that java.util.logging uses to localize message keys.
     */
    private static Logger logger = 
        Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
        "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Starts as null and is dereferenced in refreshK_Inactive_Patient_Ratio_In_GA, so it must be
	 * assigned before that method is called.
	 */
	protected KpiAccess kpiAccess = null;

		
	// Variable for holding the KPI bean information
	private KpiBean K_Inactive_Patient_Ratio_In_FLKpiBean = null;
		
	// Boolean regarding whether the beans need to be refreshed or not.
	private Boolean K_Inactive_Patient_Ratio_In_FLKpiBeanNeedsRefresh = true;
	
	// Variable for holding the KPI bean information
	private KpiBean K_Inactive_Patient_Ratio_In_GAKpiBean = null;

	/**
	 * KR_Acceptable_108_ES_EndValue_54
	 * Will return the value for the specified KPI Range
	 * @return XsDecimal
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_FL_KR_Acceptable_108_ES_EndValue_54() 
		throws OMRuntimeException {
		
	    String METHOD = "getK_Inactive_Patient_Ratio_In_FL_KR_Acceptable_108_ES_EndValue_54()";
		
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_FL_KR_Acceptable_108_ES_EndValue_54()", "Entry");
	    }
       
		// Refresh the KPI Bean if required
	    if (K_Inactive_Patient_Ratio_In_FLKpiBeanNeedsRefresh) {
	    	// The flag is cleared only after the refresh returns, so if the refresh throws, the
	    	// flag stays true and the next getter call retries the refresh.
	    	refreshK_Inactive_Patient_Ratio_In_FL();
	    	K_Inactive_Patient_Ratio_In_FLKpiBeanNeedsRefresh = false;
	    }
		
		// Retrieve the KPI Range from the KPI Bean 
		KpiRangeBean kpiRangeBean = null;
		// The range list is read from the FL bean field, so that field must hold a bean by this
		// point; a null list is handled like a list with no matching range.
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_FLKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iter.next();
				// The match is an exact, case-sensitive String.equals on the full id, and the loop
				// breaks on the first hit. If the list holds two ranges with this id, the earlier
				// one in list order is used. For a list with ids ending in /warning and /attention
				// only, nothing matches and kpiRangeBean stays null.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_FL/acceptable")) { 
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
 
		// Handle a bean access failure
		if (kpiRangeBean == null) {

	    	// For a missing range the report carries range-level context: the KPI context info,
	    	// display name and KPI id wrapped with the range id and name, both "acceptable".
	    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Florida Inactive Patients",
					"Inactive_Patient_ratio_in_FL");
	    	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"acceptable","acceptable");			
			
	        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	        // The handler reports the failure, but control does not depend on its outcome. The
	        // next line always throws StopFurtherExecutionException wrapping the same exception,
	        // so a missing range never produces a return value.
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,  LOGGER_NAME);
	        throw new StopFurtherExecutionException(e);	
			
		}
		
		// Get the value from the KPI Range and return it
		XsDecimal ret = null;
		BigDecimal value = null;
		    
		// Extract & send the value bit
		value = kpiRangeBean.getEndValue();
		
		// Check to check the returned KPI value is not null. If it is, handle
		if (value != null) {
		    
		    // Logs under CLASSNAME rather than LOGGER_NAME, so FINER records may show a different
		    // source class from the entry and exit records of the same call.
		    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_FL_KR_Acceptable_108_ES_EndValue_54()", "KPI Value received from KPI Bean="+value);
		    // The value is wrapped unchanged. A range ending at 0.25, for example, is returned as
		    // an XsDecimal holding 0.25.
		    ret = new XsDecimal(value);
		} 
		else {

		    // Handle a null KPI bean value
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Florida Inactive Patients",
					"Inactive_Patient_ratio_in_FL");	    	
	    			    	
	        KpiAccessException e = new KpiAccessException("KPI range value was null");
	        // Unlike the missing-range path, this report carries only KPI-level context without
	        // the range name, and nothing is thrown here. If the handler returns normally, ret
	        // stays null and the method returns null.
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}			
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,  LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_FL_KR_Acceptable_108_ES_EndValue_54()", "Exit:"+ret);
		}
        // Result is either the wrapped end value or null from the null-value path; the
        // missing-range path never reaches this line.
        return ret;
	}
	
	/**
	 * KR_Warning_110_KS_StartValue_55
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_FL_KR_Warning_110_KS_StartValue_55() throws OMRuntimeException {
		
	    String METHOD = "getK_Inactive_Patient_Ratio_In_FL_KR_Warning_110_KS_StartValue_55()";
		
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_FL_KR_Warning_110_KS_StartValue_55()", "Entry");
	    }
		  
		// Refresh the KPI Bean if required
	    if (K_Inactive_Patient_Ratio_In_FLKpiBeanNeedsRefresh) {
	    	// Shares the same flag as the other getters, so whichever getter runs first performs
	    	// the single refresh and this call usually skips it.
	    	refreshK_Inactive_Patient_Ratio_In_FL();
	    	K_Inactive_Patient_Ratio_In_FLKpiBeanNeedsRefresh = false;
	    }
		
		// Retrieve the KPI Range from the KPI Bean 
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_FLKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iter.next();
				// The same warning id is searched again by the end-value getter. Neither getter
				// caches the found range, so each call rescans the list.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_FL/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		
		// Handle a bean access failure
		if (kpiRangeBean == null) {

	    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Florida Inactive Patients",
					"Inactive_Patient_ratio_in_FL");
	    	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"warning","warning");			
			
	        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,  LOGGER_NAME);
	        // Execution stops here as in the other getters, so callers can rely on a non-null
	        // range whenever this method returns.
	        throw new StopFurtherExecutionException(e);
		}
		
		// Get the value from the KPI Range and return it
		XsDecimal ret = null;
		BigDecimal value = null;
		    
		// Extract & send the value bit
		value = kpiRangeBean.getStartValue();
		
		// Check to check the returned KPI value is not null. If it is, handle
		if (value != null) {
		    
		    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_FL_KR_Warning_110_KS_StartValue_55()", "KPI Value received from KPI Bean="+value);
		    // Reads the start of the warning range; the end of the same range comes from
		    // getK_Inactive_Patient_Ratio_In_FL_KR_Warning_110_ES_EndValue_55, which looks up the
		    // identical range.
		    ret = new XsDecimal(value);
		} 
		else {

		    // Handle a null KPI bean value
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Florida Inactive Patients",
					"Inactive_Patient_ratio_in_FL");	    	
	    			    	
	        KpiAccessException e = new KpiAccessException("KPI range value was null");
	        // A null start value is reported through the value-null handler and then falls through
	        // to return null instead of stopping execution.
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,  LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_FL_KR_Warning_110_KS_StartValue_55()", "Exit:"+ret);
		}
        return ret;
	}
	
	/**
	 * KR_Warning_110_ES_EndValue_55
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_FL_KR_Warning_110_ES_EndValue_55() throws OMRuntimeException {
		
	    String METHOD = "getK_Inactive_Patient_Ratio_In_FL_KR_Warning_110_ES_EndValue_55()";

	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_FL_KR_Warning_110_ES_EndValue_55()", "Entry");
	    }
  
		// Refresh the KPI Bean if required
	    if (K_Inactive_Patient_Ratio_In_FLKpiBeanNeedsRefresh) {
	    	// If the refresh already ran in an earlier getter, this block is skipped and the range
	    	// is read from the cached bean, which may be older than the current event.
	    	refreshK_Inactive_Patient_Ratio_In_FL();
	    	K_Inactive_Patient_Ratio_In_FLKpiBeanNeedsRefresh = false;
	    }
		
		// Retrieve the KPI Range from the KPI Bean 
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_FLKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iter.next();
				// Returns the first range in list order whose id equals the warning id, the same
				// range the start-value getter finds in the same list.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_FL/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
 
		// Handle a bean access failure
		if (kpiRangeBean == null) {

	    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Florida Inactive Patients",
					"Inactive_Patient_ratio_in_FL");
	    	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"warning", "warning");			
			
	        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	        // The report carries range-level context with id and name "warning", followed by an
	        // unconditional stop.
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,  LOGGER_NAME);
	        throw new StopFurtherExecutionException(e);
		}
		
		// Get the value from the KPI Range and return it
		XsDecimal ret = null;
		BigDecimal value = null;
		    
		// Extract & send the value bit
		value = kpiRangeBean.getEndValue();
		
		// Check to check the returned KPI value is not null. If it is, handle
		if (value != null) {
		    
		    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME,"getK_Inactive_Patient_Ratio_In_FL_KR_Warning_110_ES_EndValue_55()", "KPI Value received from KPI Bean="+value);
		    // Pairs with the start getter: for a warning range from 0.10 to 0.20, this returns
		    // 0.20 and the start getter returns 0.10.
		    ret = new XsDecimal(value);
		} 
		else {

		    // Handle a null KPI bean value
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Florida Inactive Patients",
					"Inactive_Patient_ratio_in_FL");	    	
	    			    	
	        KpiAccessException e = new KpiAccessException("KPI range value was null");
	        // KPI-level context only; a null end value gives a null return here rather than an
	        // exception.
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}			
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,  LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_FL_KR_Warning_110_ES_EndValue_55()", "Exit:"+ret);
		}
        return ret;
	}
	
	/**
	 * KR_Attention_112_KS_StartValue_56
	 * Will return the value for the specified KPI Range
	 * @return XsDecimal
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_FL_KR_Attention_112_KS_StartValue_56() throws OMRuntimeException {
		
	    String METHOD = "getK_Inactive_Patient_Ratio_In_FL_KR_Attention_112_KS_StartValue_56()";
		
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_FL_KR_Attention_112_KS_StartValue_56()", "Entry");
	    }
		
		// Refresh the KPI Bean if required
	    if (K_Inactive_Patient_Ratio_In_FLKpiBeanNeedsRefresh) {
	    	// Runs the shared refresh only while the flag is still true; a refresh that throws
	    	// leaves the flag set for a later retry.
	    	refreshK_Inactive_Patient_Ratio_In_FL();
	    	K_Inactive_Patient_Ratio_In_FLKpiBeanNeedsRefresh = false;
	    }
		
		// Retrieve the KPI Range from the KPI Bean 
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_FLKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iter.next();
				// Matches the attention id exactly; an id that differs only in case, such as one
				// ending in /Attention, does not match.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_FL/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
 
		// Handle a bean access failure
		if (kpiRangeBean == null) {

	    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Florida Inactive Patients",
					"Inactive_Patient_ratio_in_FL");
	    	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"attention","attention");			
			
	        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	        // The range name and id passed here are both "attention", so the report identifies
	        // which of the three ranges was absent.
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,  LOGGER_NAME);
	        throw new StopFurtherExecutionException(e);	
			
		}
		
		// Get the value from the KPI Range and return it
		XsDecimal ret = null;
		BigDecimal value = null;
		    
		// Extract & send the value bit
		value = kpiRangeBean.getStartValue();
		
		// Check to check the returned KPI value is not null. If it is, handle
		if (value != null) {
		    
		    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_FL_KR_Attention_112_KS_StartValue_56()", "KPI Value received from KPI Bean="+value);
		    // Wraps the start of the attention range; a null start goes to the else branch
		    // instead.
		    ret = new XsDecimal(value);
		} 
		else {

		    // Handle a null KPI bean value
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Florida Inactive Patients",
					"Inactive_Patient_ratio_in_FL");	    	
	    			    	
	        KpiAccessException e = new KpiAccessException("KPI range value was null");
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}			
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,  LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_FL_KR_Attention_112_KS_StartValue_56()", "Exit:"+ret);
		}
        return ret;
	}
	
	/**
	 * KR_Attention_112_ES_EndValue_56
	 * Will return the value for the specified KPI Range
	 * @return XsDecimal
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_FL_KR_Attention_112_ES_EndValue_56() 
		throws OMRuntimeException {
		
	    String METHOD = "getK_Inactive_Patient_Ratio_In_FL_KR_Attention_112_ES_EndValue_56()";
		
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_FL_KR_Attention_112_ES_EndValue_56()", "Entry");
	    }
		
		// Refresh the KPI Bean if required
	    if (K_Inactive_Patient_Ratio_In_FLKpiBeanNeedsRefresh) {
	    	// Same lazy one-time refresh as the other getters, keyed on the shared FL flag rather
	    	// than on a per-range flag.
	    	refreshK_Inactive_Patient_Ratio_In_FL();
	    	K_Inactive_Patient_Ratio_In_FLKpiBeanNeedsRefresh = false;
	    }
		
		// Retrieve the KPI Range from the KPI Bean 
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_FLKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iter.next();
				// Returns the first attention range in list order, the same one the attention
				// start getter uses for the same list.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_FL/attention")) { 
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
 
		// Handle a bean access failure
		if (kpiRangeBean == null) {

	    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Florida Inactive Patients",
					"Inactive_Patient_ratio_in_FL");
	    	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"attention", "attention");			
			
	        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	        // Always followed by the throw, so a range missing from the bean ends execution even
	        // though a null value inside a found range does not.
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger,  LOGGER_NAME);
	        throw new StopFurtherExecutionException(e);
		}
		
		// Get the value from the KPI Range and return it
		XsDecimal ret = null;
		BigDecimal value = null;
		    
		// Extract & send the value bit
		value = kpiRangeBean.getEndValue();
		
		// Check to check the returned KPI value is not null. If it is, handle
		if (value != null) {
		    
		    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME,"getK_Inactive_Patient_Ratio_In_FL_KR_Attention_112_ES_EndValue_56()", "KPI Value received from KPI Bean="+value);
		    // The end value of the attention range, wrapped unchanged; for a range from 0.30 to
		    // 0.50, this returns 0.50.
		    ret = new XsDecimal(value);
		} 
		else {

		    // Handle a null KPI bean value
	    	KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Florida Inactive Patients",
					"Inactive_Patient_ratio_in_FL");	    	
	    			    	
	        KpiAccessException e = new KpiAccessException("KPI range value was null");
	        // Reported with KPI-level context; if the handler returns, the method returns null.
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}			
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,  LOGGER_NAME, "getK_Inactive_Patient_Ratio_In_FL_KR_Attention_112_ES_EndValue_56()", "Exit:"+ret);
		}		
        // Either the wrapped end value or null from the null-value branch.
        return ret;
	}
	
	
	/**
	 * refreshK_Inactive_Patient_Ratio_In_GA
	 * Will refresh the associated KPI Bean
	 */
	public void refreshK_Inactive_Patient_Ratio_In_GA() throws OMRuntimeException {

	    String METHOD = "refreshK_Inactive_Patient_Ratio_In_GA() ";
	    
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Inactive_Patient_Ratio_In_GA() ", "Entry");
	    }
		 
     	// The current bean is passed in and the result replaces it. On the first call the field is
     	// still null, so refreshKpiValueTargetRanges receives null.
     	try {
     		// The assignment happens only if the call returns. If it throws, the field keeps its
     		// previous bean.
     		K_Inactive_Patient_Ratio_In_GAKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_GAKpiBean);
     	}	    			
     	catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
		    KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Georgia Inactive Patients",
					"Inactive_Patient_ratio_in_GA");

			// Catches the spi KpiAccessException, a different class from the server.common
			// KpiAccessException used elsewhere in this class. That is why the null-bean path
			// below names its exception type in full.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	    	// Any access failure during the refresh is reported and then always stops further
	    	// execution, so a caller never continues with a stale or partial bean.
	    	throw new StopFurtherExecutionException(e);
	     		
     	}
     	
    	// A refresh that returns null is treated like an access failure; without this check the
    	// field would hold null for later reads.
    	if (K_Inactive_Patient_Ratio_In_GAKpiBean == null) {
		    KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
					"Georgia Inactive Patients",
					"Inactive_Patient_ratio_in_GA");
    		
    		// A new server.common exception is created here because no exception was thrown,
    		// giving the handler something to report.
    		com.ibm.wbimonitor.server.common.exception.KpiAccessException e = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");	    		
			// Both failure paths call the same refresh-failure handler with Georgia-level context,
			// so both failures are reported the same way.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);	
	    	throw new StopFurtherExecutionException(e);
    	}  
    	
    	// Reached only when the field holds a non-null bean returned by the refresh.
    	if (logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Inactive_Patient_Ratio_In_GA() ", 
    				"Refreshed KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_GA");
    	}
		// The exit record is written only on success; both failure paths leave through the throw
		// without logging an exit.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Inactive_Patient_Ratio_In_GA() ", "Exit");
		}
    	
	}

}
