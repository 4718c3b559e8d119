/*
 * Serves lazily cached values, targets and range bounds for two KPIs, read through a KpiAccess
 * service and returned as XsDecimal. Each getter checks its KPI's refresh flag, calls that KPI's
 * refresh method when the flag is set, then clears the flag, so later calls reuse the cached
 * KpiBean. Range getters look up one KpiRangeBean by its full id and read its start or end value.
 * A missing bean or range is reported to MCExceptionHandler and then ends execution with
 * StopFurtherExecutionException. A null value or target is only reported, and the getter returns
 * null if the handler returns. kpiAccess starts null and must hold a service before the first
 * refresh runs.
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
 * Uses getConfig, getCurrentEvent and getKPIContextDefinitionExecutionInformation to give every
 * MCExceptionHandler report its configuration, current event and context details. Each KPI's bean
 * and flag are shared by all of that KPI's getters.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements
        AcceptRequest_KPI_Context {

	/**
	 * Uses the runtime class, so a subclass logs its FINER lines under its own name, while entry
	 * and exit tracing use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
    /**
     * Passed as the source class for entry and exit tracing and to every MCExceptionHandler call,
     * so handler output names this context.
     */
    private String LOGGER_NAME="com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
    /**
     * Static, so one logger serves all instances; the second argument names the resource bundle
     * used to look up log messages.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");	
    /**
     * Every refresh goes through this service; it stays null until something outside the shown
     * methods assigns it.
     */
    protected KpiAccess kpiAccess = null;
    


	/**
	 * Holds the Total_No._of_Accepted_Request bean that the high-range getter reads; it stays null
	 * until a refresh assigns it.
	 */
	private KpiBean K_Total_No_Of_Accepted_RequestKpiBean = null;
	/**
	 * Starts true, so the first getter call refreshes; nothing shown sets it back to true, so
	 * after one successful refresh the cached bean is reused for this object's life.
	 */
	private Boolean K_Total_No_Of_Accepted_RequestKpiBeanNeedsRefresh = true;
	/**
	 * Replaced on each refresh with the bean that kpiAccess returns; all five
	 * Inactive_Patient_ratio_in_NY getters read it.
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_NYKpiBean = null;
	/**
	 * Shared by all five getters of this KPI, so whichever runs first does the one refresh and the
	 * other four read the same cached bean.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_NYKpiBeanNeedsRefresh = true;


 
	/********************************** K_Total_No_Of_Accepted_Request (Begin) ********************************************/
	
	/**
	 * GETTER will ensure that the KPI KPIBean is refreshed (if needed) and always
	 * then grab the requested KPI Value/Target value
	 */
	public XsDecimal getK_Total_No_Of_Accepted_Request_KR_High_532_ES_EndValue_266() 
	            throws OMRuntimeException {
		// Returns the end value of the "high" range of Total_No._of_Accepted_Request. It refreshes
		// the bean if flagged, finds the range by id, and converts its BigDecimal end value.
		final String METHOD = "getK_Total_No_Of_Accepted_Request_KR_High_532_ES_EndValue_266()";
		XsDecimal ret = null;
		BigDecimal value = null;
		
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		// The flag is cleared only after refresh returns, so if refresh throws, the next call
		// tries the refresh again rather than reading a stale or null bean.
		if (K_Total_No_Of_Accepted_RequestKpiBeanNeedsRefresh) {
			this.refreshK_Total_No_Of_Accepted_Request();	
			K_Total_No_Of_Accepted_RequestKpiBeanNeedsRefresh = false;
		}
		// Refresh has either left a non-null bean or thrown, which is why the bean is dereferenced
		// here without a null check.
		List kpiRangeBeans = K_Total_No_Of_Accepted_RequestKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null list is handled like a list with no match: the loop is skipped, and the
		// null-range failure below follows.
		if (kpiRangeBeans != null) {
			for(Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();){
			   KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
			   // Matches on the exact full range id; the first match ends the loop, so any
			   // duplicate ids after it are ignored.
			   if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Accepted_Request/high")) {
			   	  kpiRangeBean = currentKpiRangeBean;
			   	  break;
			   }
			}
		}
		// No matching range: the report gets the KPI display name and id, wrapped with the range
		// name and id. The throw then stops execution, so the caller never gets a value. Calling
		// trim on these literals leaves them unchanged.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                "Total Accepted Requests".trim(),
                "Total_No._of_Accepted_Request".trim()
                
            );
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
            	"high".trim(),
                "high".trim()
            );
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),
	        	e, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// A BigDecimal from the range bean, wrapped as XsDecimal below for the caller.
		value = kpiRangeBean.getEndValue();
		// A null end value is only reported, and the report carries KPI info but no range info.
		// Nothing is thrown here, so if the handler returns, ret stays null and the method returns
		// null.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
		    ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                "Total Accepted Requests".trim(),
                "Total_No._of_Accepted_Request".trim()
                
            );
			KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), 
            	e, 
            	kpiExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		// On the null-value path this logs "Exit:null".
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
	    return ret;
	}
	
	/********************************** K_Total_No_Of_Accepted_Request (End) ********************************************/
	/********************************** K_Inactive_Patient_Ratio_In_NY (Begin) ********************************************/
	
	/**
	 * REFRESH will place up to date Kpi Value/Target info into KPIBean.
	 */
	public void refreshK_Inactive_Patient_Ratio_In_NY()
			throws OMRuntimeException {
		// Stores whatever kpiAccess returns in the cached field. On the first call the field is
		// still null, so null is passed in. Any access failure or null result is reported and ends
		// execution.
		final String METHOD = "refreshK_Inactive_Patient_Ratio_In_NY() ";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
		try {
			// The current bean, or null on the first call, goes in, and the returned bean replaces
			// the field before the null check below.
			K_Inactive_Patient_Ratio_In_NYKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_NYKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // This catch takes the spi KpiAccessException, which is named in full because the
            // imported KpiAccessException is a different class used for the failures raised here.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                "New York Inactive Patients".trim(),
                "Inactive_Patient_ratio_in_NY".trim()
            );
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, 
            	execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
			// The caught exception is wrapped so the cause reaches whoever handles
			// StopFurtherExecutionException, and the getters skip clearing the refresh flag.
			throw new StopFurtherExecutionException(e);
		}
		
		// A refresh that returns null is treated like an access failure, so the getters never
		// dereference a null bean after refresh.
		if (K_Inactive_Patient_Ratio_In_NYKpiBean == null) {
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                "New York Inactive Patients".trim(),
                "Inactive_Patient_ratio_in_NY".trim()
                
            );
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
        	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
        		this.getConfig(), e,
        		kpiExecInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
					
		// Logged only after the bean was checked non-null, so this line marks a successful
		// refresh.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
			"Refreshed KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_NY");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");

	}
	
	/**
	 * GETTER will ensure that the KPI KPIBean is refreshed (if needed) and always
	 * then grab the requested KPI Value/Target value
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_NY() 
	            throws OMRuntimeException {
		// Returns the current value of Inactive_Patient_ratio_in_NY, not a target or range bound,
		// and refreshes the shared bean first if its flag is set.
		final String METHOD = "getK_Inactive_Patient_Ratio_In_NY()";
		XsDecimal ret = null;
		BigDecimal value = null;
		
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		// Whichever of the five getters runs first performs the refresh and clears the flag, so a
		// later getter call reads the same bean without asking kpiAccess again.
		if (K_Inactive_Patient_Ratio_In_NYKpiBeanNeedsRefresh) {
			this.refreshK_Inactive_Patient_Ratio_In_NY();	
			K_Inactive_Patient_Ratio_In_NYKpiBeanNeedsRefresh = false;
		}

		// Reads the KPI value directly from the bean, with no range lookup, so a missing range
		// can't stop this getter.
		value = K_Inactive_Patient_Ratio_In_NYKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
		    ret = new XsDecimal(value);
		} else {
			// A null value is reported through the value-specific handler and not thrown here, so
			// if the handler returns, the method returns null.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                "New York Inactive Patients".trim(),
                "Inactive_Patient_ratio_in_NY".trim()
                
            );
			KpiAccessException e = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, kpiExecInfo, null, 
            	this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
	    return ret;
	}
	
	/**
	 * GETTER will ensure that the KPI KPIBean is refreshed (if needed) and always
	 * then grab the requested KPI Value/Target value
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_NY_Target_90() 
	            throws OMRuntimeException {
		// Returns the target of Inactive_Patient_ratio_in_NY, read from the same shared bean as
		// the value getter.
		final String METHOD = "getK_Inactive_Patient_Ratio_In_NY_Target_90()";
		XsDecimal ret = null;
		BigDecimal value = null;
		
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		if (K_Inactive_Patient_Ratio_In_NYKpiBeanNeedsRefresh) {
			this.refreshK_Inactive_Patient_Ratio_In_NY();	
			K_Inactive_Patient_Ratio_In_NYKpiBeanNeedsRefresh = false;
		}
	    
		// Target and value are separate bean fields, so a bean can have a value but no target,
		// which leads to the null-target path below.
		value = K_Inactive_Patient_Ratio_In_NYKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
		    ret = new XsDecimal(value);
		} else {
			// Uses handleKpiTargetValueNullThrowable, so a missing target is reported separately
			// from a missing value, and null is returned if the handler returns.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                "New York Inactive Patients".trim(),
                "Inactive_Patient_ratio_in_NY".trim()
            );
			KpiAccessException e = new KpiAccessException("KPI target value was null");
            MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, 
            	kpiExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
	    return ret;
	}
	
	/**
	 * GETTER will ensure that the KPI KPIBean is refreshed (if needed) and always
	 * then grab the requested KPI Value/Target value
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_NY_KR_Acceptable_534_KS_StartValue_267() 
	            throws OMRuntimeException {
		// Returns the start value of the "acceptable" range. The lookup matches the end-value
		// getter below, but this one reads getStartValue.
		final String METHOD = "getK_Inactive_Patient_Ratio_In_NY_KR_Acceptable_534_KS_StartValue_267()";
		XsDecimal ret = null;
		BigDecimal value = null;
		
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		if (K_Inactive_Patient_Ratio_In_NYKpiBeanNeedsRefresh) {
			this.refreshK_Inactive_Patient_Ratio_In_NY();	
			K_Inactive_Patient_Ratio_In_NYKpiBeanNeedsRefresh = false;
		}
		List kpiRangeBeans = K_Inactive_Patient_Ratio_In_NYKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for(Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();){
			   KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
			   // For example, with ranges listed as warning then acceptable, the first pass fails
			   // this test and the second matches and breaks, so the acceptable bean is used.
			   if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_NY/acceptable")) {
			   	  kpiRangeBean = currentKpiRangeBean;
			   	  break;
			   }
			}
		}
		// The report names the acceptable range, and the throw stops execution whenever the list
		// is null, empty or has no acceptable entry.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                "New York Inactive Patients".trim(),
                "Inactive_Patient_ratio_in_NY".trim()
                
            );
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
            	"acceptable".trim(),
                "acceptable".trim()
            );
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),
	        	e, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// Only the start bound is read; the end bound of the same range has its own getter, so the
		// two bounds are null-checked separately.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
		    ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                "New York Inactive Patients".trim(),
                "Inactive_Patient_ratio_in_NY".trim()
                
            );
			KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), 
            	e, 
            	kpiExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
	    return ret;
	}
	
	/**
	 * GETTER will ensure that the KPI KPIBean is refreshed (if needed) and always
	 * then grab the requested KPI Value/Target value
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_NY_KR_Acceptable_534_ES_EndValue_267() 
	            throws OMRuntimeException {
		// Returns the end value of the "acceptable" range, repeating the same lookup and failure
		// handling as the start-value getter above.
		final String METHOD = "getK_Inactive_Patient_Ratio_In_NY_KR_Acceptable_534_ES_EndValue_267()";
		XsDecimal ret = null;
		BigDecimal value = null;
		
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		if (K_Inactive_Patient_Ratio_In_NYKpiBeanNeedsRefresh) {
			this.refreshK_Inactive_Patient_Ratio_In_NY();	
			K_Inactive_Patient_Ratio_In_NYKpiBeanNeedsRefresh = false;
		}
		List kpiRangeBeans = K_Inactive_Patient_Ratio_In_NYKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for(Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();){
			   KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
			   // Same id as the acceptable start getter, so both bounds always come from the same
			   // range bean within one refresh.
			   if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_NY/acceptable")) {
			   	  kpiRangeBean = currentKpiRangeBean;
			   	  break;
			   }
			}
		}
		// As in the start getter, no match ends execution with StopFurtherExecutionException, and
		// only a null bound is returned as null.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                "New York Inactive Patients".trim(),
                "Inactive_Patient_ratio_in_NY".trim()
                
            );
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
            	"acceptable".trim(),
                "acceptable".trim()
            );
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),
	        	e, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// Reads the end bound; for example, if the acceptable range's end is null while its start
		// is set, this getter returns null and the start getter returns a value.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
		    ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                "New York Inactive Patients".trim(),
                "Inactive_Patient_ratio_in_NY".trim()
                
            );
			KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), 
            	e, 
            	kpiExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
	    return ret;
	}
	
	/**
	 * GETTER will ensure that the KPI KPIBean is refreshed (if needed) and always
	 * then grab the requested KPI Value/Target value
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_NY_KR_Warning_536_KS_StartValue_268() 
	            throws OMRuntimeException {
		// Returns the start value of the "warning" range. Only the range id and the range name in
		// the report differ from the acceptable start getter.
		final String METHOD = "getK_Inactive_Patient_Ratio_In_NY_KR_Warning_536_KS_StartValue_268()";
		XsDecimal ret = null;
		BigDecimal value = null;
		
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		if (K_Inactive_Patient_Ratio_In_NYKpiBeanNeedsRefresh) {
			this.refreshK_Inactive_Patient_Ratio_In_NY();	
			K_Inactive_Patient_Ratio_In_NYKpiBeanNeedsRefresh = false;
		}
		List kpiRangeBeans = K_Inactive_Patient_Ratio_In_NYKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for(Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();){
			   KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
			   // Any id other than the exact warning path, including the acceptable range's id, is
			   // skipped by this loop.
			   if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_NY/warning")) {
			   	  kpiRangeBean = currentKpiRangeBean;
			   	  break;
			   }
			}
		}
		// The report names the warning range, so handler output shows which range lookup failed
		// before execution stops.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                "New York Inactive Patients".trim(),
                "Inactive_Patient_ratio_in_NY".trim()
                
            );
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
            	"warning".trim(),
                "warning".trim()
            );
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),
	        	e, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// As with the other range getters, a null start value is reported without range info, and
		// null is returned if the handler returns.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean=" + value);
		    ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),
                "New York Inactive Patients".trim(),
                "Inactive_Patient_ratio_in_NY".trim()
                
            );
			KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), 
            	e, 
            	kpiExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:" + ret);
	    return ret;
	}
	
	/********************************** K_Inactive_Patient_Ratio_In_NY (End) ********************************************/
 
}
