/*
 * Serves one context's KPI numbers to expression code as XsDecimal values: the current value, the
 * target, and the start or end of named ranges. Each getter first makes sure its KpiBean has been
 * refreshed through kpiAccess, guarded by a per-KPI flag so the refresh runs once per instance.
 * Range getters then scan the bean's range list for an exact range id. A missing bean or range is
 * reported to MCExceptionHandler and aborts with StopFurtherExecutionException. A missing number
 * is also reported, but then the getter returns null.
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
 * Holds one cached KpiBean per KPI with a Boolean refresh flag beside it; getters for the same KPI
 * share that bean and flag, so whichever getter runs first pays for the refresh.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context{  	
	
    /**
     * Must be assigned before any getter runs, because the first call to a refresh method
     * dereferences it.
     */
    protected  KpiAccess kpiAccess=null;
    //KpiValue For Total_No._of_Inactive_Patient_in_CO
    private KpiBean K_Total_No_Of_Inactive_Patient_In_COKpiBean=null;    
    /**
     * True until the first successful refresh. Getters clear it only after refresh returns
     * normally, so a refresh that throws leaves it true and the next call retries.
     */
    private Boolean K_Total_No_Of_Inactive_Patient_In_COKpiBeanNeedsRefresh=true;
    //KpiValue For Total_No._of_Inactive_Patient_in_VT
    private KpiBean K_Total_No_Of_Inactive_Patient_In_VTKpiBean=null;    
    /**
     * Same role as the CO flag, shared by the VT value, target, start and end getters.
     */
    private Boolean K_Total_No_Of_Inactive_Patient_In_VTKpiBeanNeedsRefresh=true;


	/**
	 * Returns the end value of the CO attention range: it refreshes once, finds the range bean by
	 * id, then wraps its end value.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_CO_KR_Attention_262_ES_EndValue_131() throws OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_CO_KR_Attention_262_ES_EndValue_131()";
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
        
        // The refresh must come first, since the bean field starts null and is filled only by the
        // refresh.
        if (K_Total_No_Of_Inactive_Patient_In_COKpiBeanNeedsRefresh){  // We only need to refresh this once, but must be done before we use it.
        	refreshK_Total_No_Of_Inactive_Patient_In_CO();
        	K_Total_No_Of_Inactive_Patient_In_COKpiBeanNeedsRefresh=false;
        }
        
		// By here the bean is non-null: a null bean from refresh would already have thrown.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_COKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null){  // Only bother if we got a list
        	// Linear scan; with no matching id, or with a null list, kpiRangeBean stays null and
        	// the failure branch below runs.
        	for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
        		KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
        		// Exact, case-sensitive match on the full range path; the first bean with that id
        		// wins and any later duplicates are ignored.
        		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_CO/attention")) {
        			kpiRangeBean = currentKpiRangeBean;
        			break; // Found correct range, no point to keep looking.
	        	}
    		}
        }
        // Reports the failure with KPI and range identities attached, then always stops execution,
        // so callers never see a null range bean.
        if (kpiRangeBean==null) {
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in CO", "Total_No._of_Inactive_Patient_in_CO");
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
        }
        
        XsDecimal ret = null;
        BigDecimal value = null;
        // For example, an attention range from 50 to 80 yields XsDecimal(80) here.
        value  = kpiRangeBean.getEndValue();
		if (value != null) {  // Here is the actual work we came to do...
	        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
	        ret = new XsDecimal(value);
    	} else {
        	// Unlike the missing-range case, nothing is thrown here; if the handler returns, the
        	// method returns null.
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in CO", "Total_No._of_Inactive_Patient_in_CO");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

    	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
        return ret;
	
	}

	/*
	 *  Refresh the KpiValue Bean Data for K_Total_No_Of_Inactive_Patient_In_VT
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_VT() throws OMRuntimeException{
        // Replaces the cached VT bean with the result of kpiAccess.refreshKpiValueTargetRanges,
        // passing the current bean, which is null on the very first call. Callers clear the VT
        // flag only after this returns.
        final String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_VT() ";
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
       
		try{
			// The returned bean replaces the field outright, so getters always read the latest
			// bean that kpiAccess handed back.
			K_Total_No_Of_Inactive_Patient_In_VTKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_VTKpiBean);
		}catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){
			// The catch names the SPI KpiAccessException by its full name because the imported
			// KpiAccessException is a different class used only to build handler reports.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in VT", "Total_No._of_Inactive_Patient_in_VT");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}        
        // A null bean from kpiAccess is handled like an access failure: report it, then stop, so
        // later getters can rely on a non-null bean.
        if (K_Total_No_Of_Inactive_Patient_In_VTKpiBean==null){
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in VT", "Total_No._of_Inactive_Patient_in_VT");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
        } else {
        	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_VT");
        }
        
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
        return;
        
    }
	
	/*
	 *  Get the KPI Value Data for K_Total_No_Of_Inactive_Patient_In_VT
	 *      
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_VT() throws OMRuntimeException{
	    // Returns the VT KPI's current value, reading getKpiValue from the refreshed bean.
	    final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_VT()";
	    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
	    
	    if (K_Total_No_Of_Inactive_Patient_In_VTKpiBeanNeedsRefresh){  // We only need to refresh this once, but must be done before we use it.
			this.refreshK_Total_No_Of_Inactive_Patient_In_VT();
			K_Total_No_Of_Inactive_Patient_In_VTKpiBeanNeedsRefresh=false;
		}
		    
	    XsDecimal ret = null;
		BigDecimal value = null;
		// If the value is null, the null-value handler is called and the method returns null when
		// the handler returns.
		value  = K_Total_No_Of_Inactive_Patient_In_VTKpiBean.getKpiValue();
		if (value != null) {  // Here is the actual work we came to do...
		    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
		    ret = new XsDecimal(value);
		} else {
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in VT", "Total_No._of_Inactive_Patient_in_VT");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
			
	    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
	    return ret;
	}
	
	/*
	 *  Get the KPI Target Data for K_Total_No_Of_Inactive_Patient_In_VT
	 *      
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_VT_Target_44() throws OMRuntimeException{
	    // Returns the VT KPI's target from the same cached bean, refreshing first if no getter has
	    // done so yet.
	    final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_VT_Target_44()";
	    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
	    
	    if (K_Total_No_Of_Inactive_Patient_In_VTKpiBeanNeedsRefresh){  // We only need to refresh this once, but must be done before we use it.
			this.refreshK_Total_No_Of_Inactive_Patient_In_VT();
			K_Total_No_Of_Inactive_Patient_In_VTKpiBeanNeedsRefresh=false;
		}
		  
	    XsDecimal ret = null;
		BigDecimal value = null;
		// A null target goes to a separate handler, handleKpiTargetValueNullThrowable, but gives
		// the same null return as a null value.
		value  = K_Total_No_Of_Inactive_Patient_In_VTKpiBean.getTarget();
		if (value != null) {  // Here is the actual work we came to do...
		    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
		    ret = new XsDecimal(value);
		} else {
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in VT", "Total_No._of_Inactive_Patient_in_VT");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
			
	    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
	    return ret;
	}
	/**
	 * Returns the start of the VT acceptable range, using the same refresh-then-lookup order as
	 * the CO end-value getter.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_VT_KR_Acceptable_264_KS_StartValue_132() throws OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_VT_KR_Acceptable_264_KS_StartValue_132()";
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
        
        if (K_Total_No_Of_Inactive_Patient_In_VTKpiBeanNeedsRefresh){  // We only need to refresh this once, but must be done before we use it.
        	this.refreshK_Total_No_Of_Inactive_Patient_In_VT();
        	K_Total_No_Of_Inactive_Patient_In_VTKpiBeanNeedsRefresh=false;
        }
        
    
		// Each call scans the list again; no range bean is cached between getters.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_VTKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null){  // Only bother if we got a list
        	for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
        		KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
        		// For example, with ranges [".../Total_No._of_Inactive_Patient_in_VT/attention",
        		// ".../Total_No._of_Inactive_Patient_in_VT/acceptable"], the first is skipped, the
        		// second matches, and the loop breaks.
        		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_VT/acceptable")) {
        			kpiRangeBean = currentKpiRangeBean;
        			break; // Found correct range, no point to keep looking.
	        	}
    		}
        }
        if (kpiRangeBean==null) {
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in VT", "Total_No._of_Inactive_Patient_in_VT");
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
        }
        
        XsDecimal ret = null;
        BigDecimal value = null;
        // If the acceptable range runs from 10 to 40, this reads 10 and returns XsDecimal(10).
        value  = kpiRangeBean.getStartValue();
		if (value != null) {  // Here is the actual work we came to do...
	        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
	        ret = new XsDecimal(value);
    	} else {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in VT", "Total_No._of_Inactive_Patient_in_VT");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

    	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
        return ret;
	
	}

	/**
	 * Pairs with the start-value getter: the same range lookup, but it reads getEndValue, so with
	 * the 10 to 40 range above it returns XsDecimal(40).
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_VT_KR_Acceptable_264_ES_EndValue_132() throws OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_VT_KR_Acceptable_264_ES_EndValue_132()";
        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
        
        if (K_Total_No_Of_Inactive_Patient_In_VTKpiBeanNeedsRefresh){  // We only need to refresh this once, but must be done before we use it.
        	this.refreshK_Total_No_Of_Inactive_Patient_In_VT();
        	K_Total_No_Of_Inactive_Patient_In_VTKpiBeanNeedsRefresh=false;
        }
        
    
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_VTKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null){  // Only bother if we got a list
        	for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
        		KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
        		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_VT/acceptable")) {
        			kpiRangeBean = currentKpiRangeBean;
        			break; // Found correct range, no point to keep looking.
	        	}
    		}
        }
        if (kpiRangeBean==null) {
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in VT", "Total_No._of_Inactive_Patient_in_VT");
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
        }
        
        XsDecimal ret = null;
        BigDecimal value = null;
        // Start and end values are checked for null separately, so a range can give a start while
        // its end reports null.
        value  = kpiRangeBean.getEndValue();
		if (value != null) {  // Here is the actual work we came to do...
	        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
	        ret = new XsDecimal(value);
    	} else {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in VT", "Total_No._of_Inactive_Patient_in_VT");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

    	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
        return ret;
	
	}

	/**
	 * Uses the runtime class, so a subclass's name appears on the FINER value messages, while
	 * entry and exit records use LOGGER_NAME.
	 */
	private final String CLASSNAME=this.getClass().getName();
    /**
     * Passed as the source class for FINEST entry and exit records; the trailing colon is part of
     * the logged text.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
    /**
     * Static and shared by all instances; it is created with the common runtime message bundle so
     * localized message keys can be resolved.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages" );

		
}
