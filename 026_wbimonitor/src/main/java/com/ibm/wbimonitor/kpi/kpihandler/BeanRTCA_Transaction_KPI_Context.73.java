/*
 * Serves KPI figures for the ProcessClaim monitor model as XsDecimal values: the current value and
 * target of Total_Claims_In_CO, plus start and end bounds of the "high" range of
 * Total_Claims_In_CA and the "low" range of Total_Claims_In_CO. Each getter first makes sure its
 * KPI bean is loaded by calling a refresh method, then reads one field of that bean or of one of
 * its range beans. Both NeedsRefresh flags are state shared by every getter of the same KPI, so
 * one refresh serves all later getters on this instance. Failures go to MCExceptionHandler with
 * execution information. A missing bean or range bean stops execution, while a null number is
 * reported and returned as null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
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
 * Concrete context bean holding per-instance cached KPI beans, so all getters of one instance read
 * the same loaded bean for each KPI.
 */
public class BeanRTCA_Transaction_KPI_Context extends
		BaseBeanRTCA_Transaction_KPI_Context implements
		RTCA_Transaction_KPI_Context {

	/**
	 * Resolved from the runtime class, so a subclass instance logs under the subclass name; used
	 * as the source class only for the FINER value traces.
	 */
	private final String CLASSNAME = this.getClass().getName();
	
	/**
	 * Source class for entry and exit traces, and the name passed to every MCExceptionHandler
	 * call; it is a per-instance field, not a constant.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
	
	/**
	 * Static, so all instances share one logger; the second argument names the resource bundle
	 * used for message lookup.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	// KPI Access
	protected KpiAccess kpiAccess = null;
	
	//KPI Beans
	private KpiBean K_Total_Claims_In_CAKpiBean = null;
    /**
     * Starts true so the first Total_Claims_In_CA getter loads the bean; being a Boolean object it
     * is unboxed in each if test and must not be set to null.
     */
    private Boolean K_Total_Claims_In_CAKpiBeanNeedsRefresh = true;
	
	/**
	 * Holds the bean last returned by kpiAccess; it starts null, and that null is what the first
	 * refresh passes in.
	 */
	private KpiBean K_Total_Claims_In_COKpiBean = null;
    /**
     * Shared by all four Total_Claims_In_CO getters, so whichever runs first pays for the refresh.
     */
    private Boolean K_Total_Claims_In_COKpiBeanNeedsRefresh = true;
	
    /**
     * Returns the start bound of the "high" range of Total_Claims_In_CA, or null when the bound is
     * absent and the handler returns normally.
     */
    public XsDecimal getK_Total_Claims_In_CA_KR_High_500_KS_StartValue_250()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_In_CA_KR_High_500_KS_StartValue_250()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
    	
   	    // The flag is cleared only after the refresh returns; if the refresh throws, the flag
   	    // stays true and the next call tries again.
   	    if (K_Total_Claims_In_CAKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_CA();
		    K_Total_Claims_In_CAKpiBeanNeedsRefresh = false;
   	    }
		
		//Find the range bean
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_CAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null range list is treated like a list with no match and ends in the failure branch
		// below.
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Exact, case-sensitive match on the full range id, and the first match wins: for
				// ids ".../low" then ".../high" the loop takes the second and stops. Because
				// equals is called on each id, every range bean scanned before the match needs a
				// non-null id.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_CA/high")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// With no matching range, the handler gets both KPI-level and range-level information, and
		// StopFurtherExecutionException is thrown whatever the handler does, so callers never
		// receive null from this case.
		if (kpiRangeBean==null){
			//a KpiRangeBean is essential to calculate the value, if there is no KpiRangeBean throw an exception
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Claims_In_CA", "Total_Claims_In_CA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high","high");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		
		//Find the KPI Value
		BigDecimal value = null;
		// The start and end getters for a range differ only in which bound is read here.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
	    	if (logger.isLoggable(WsLevel.FINER)){
	    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
	    	}
			ret = new XsDecimal(value);
		}
		else {
			// Unlike the missing-range case, only KPI-level information is passed and this method
			// throws nothing itself, so ret stays null and null is returned if the handler
			// returns.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Claims_In_CA", "Total_Claims_In_CA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
   	    	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
    	if (logger.isLoggable(WsLevel.FINEST)){
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    	}	
		
		return ret;
    }    

    /**
     * Returns the end bound of the same "high" range; it shares the cached bean and flag with the
     * start getter, so calling both causes at most one refresh.
     */
    public XsDecimal getK_Total_Claims_In_CA_KR_High_500_ES_EndValue_250()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_In_CA_KR_High_500_ES_EndValue_250()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
    	
   	    if (K_Total_Claims_In_CAKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_CA();
		    K_Total_Claims_In_CAKpiBeanNeedsRefresh = false;
   	    }
		
		//Find the range bean
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_CAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_CA/high")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean==null){
			//a KpiRangeBean is essential to calculate the value, if there is no KpiRangeBean throw an exception
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Claims_In_CA", "Total_Claims_In_CA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high","high");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		
		//Find the KPI Value
		BigDecimal value = null;
		// The end bound is read here in place of the start bound; a null bound takes the same
		// null-value path as in the start getter.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
	    	if (logger.isLoggable(WsLevel.FINER)){
	    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
	    	}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Claims_In_CA", "Total_Claims_In_CA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
   	    	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
    	if (logger.isLoggable(WsLevel.FINEST)){
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    	}	
		
		return ret;
    }        

	/**
	* This method is used to refresh the individual KPI for the current context
	*/    
    public void refreshK_Total_Claims_In_CO()
    		throws OMRuntimeException {
    
		// Unlike the getters, this METHOD string is not final and has a trailing space that
		// appears in the trace output.
		String METHOD = "refreshK_Total_Claims_In_CO() ";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
    	
        // Refresh KPI Bean
   	    try {
            // Passes the currently cached bean, which is null on the first call, and replaces the
            // field with whatever kpiAccess returns. Every Total_Claims_In_CO getter reads this
            // result. kpiAccess must be set before this point.
            K_Total_Claims_In_COKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Claims_In_COKpiBean);
    	} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
   	    	//a KPI Bean is essential and if there is no KpiBean throw an exception
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Claims_In_CO", "Total_Claims_In_CO");
   	    	// The caught type is the spi KpiAccessException, a different class from the imported
   	    	// one created elsewhere in this class; after the handler runs, the original exception
   	    	// is wrapped so execution stops.
   	    	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
   	    	throw new StopFurtherExecutionException(e);
   	    }

   	    // A normal return of null is treated like an access failure, so when this method returns,
   	    // the cached bean is non-null.
   	    if (K_Total_Claims_In_COKpiBean == null){
   	    	//A KPI must be found, if there is no KpiBean throw an exception
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Claims_In_CO", "Total_Claims_In_CO");
   	    	KpiAccessException e = new KpiAccessException("KPI Bean was null");
   	    	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
   	    	throw new StopFurtherExecutionException(e);
   	    }
		
    	if (logger.isLoggable(WsLevel.FINER)){
    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Total_Claims_In_CO");
    	}
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	
    }
    
    /**
     * Returns the current value of Total_Claims_In_CO, loading the bean first if its flag is still
     * set.
     */
    public XsDecimal getK_Total_Claims_In_CO()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_In_CO()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
   	    if (K_Total_Claims_In_COKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_CO();
		    K_Total_Claims_In_COKpiBeanNeedsRefresh = false;
   	    }
		
		XsDecimal ret = null;
		
		//Find the KPI Value
		BigDecimal value = null;
		// The bean is non-null here because the refresh either just succeeded, and it rejects
		// null, or did so on an earlier call.
		value = K_Total_Claims_In_COKpiBean.getKpiValue();
		
		if (value != null) {
	    	if (logger.isLoggable(WsLevel.FINER)){
	    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
	    	}
			ret = new XsDecimal(value);
		}
		else {
			//We are not to throw an exception in this event just log / trace the null
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Claims_In_CO", "Total_Claims_In_CO");
			KpiAccessException e = new KpiAccessException("KPI value was null");
   	    	// A null KPI value is only reported through the handler; ret stays null, so null is
   	    	// returned if the handler returns.
   	    	MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
	
    	if (logger.isLoggable(WsLevel.FINEST)){
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    	}	
		
		return ret;
    }    
    
    /**
     * Returns the target of Total_Claims_In_CO from the same cached bean used by the value getter.
     */
    public XsDecimal getK_Total_Claims_In_CO_Target_112()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_In_CO_Target_112()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
    	
   	    if (K_Total_Claims_In_COKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_CO();
		    K_Total_Claims_In_COKpiBeanNeedsRefresh = false;
   	    }
		
		XsDecimal ret = null;
		
		//Find the KPI Value
		BigDecimal value = null;
		// The target is read from the KPI bean itself, not from a range bean, so no range lookup
		// is needed.
		value = K_Total_Claims_In_COKpiBean.getTarget();
		
		if (value != null) {
	    	if (logger.isLoggable(WsLevel.FINER)){
	    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
	    	}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Claims_In_CO", "Total_Claims_In_CO");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
   	    	// Uses the target-specific null handler, so it is reported separately from a null KPI
   	    	// value; null is returned if the handler returns.
   	    	MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
    	if (logger.isLoggable(WsLevel.FINEST)){
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    	}			
		
		return ret;
    }              

    /**
     * Returns the start bound of the "low" range of Total_Claims_In_CO; it follows the same lookup
     * and failure rules as the Total_Claims_In_CA range getters.
     */
    public XsDecimal getK_Total_Claims_In_CO_KR_Low_502_KS_StartValue_251()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_In_CO_KR_Low_502_KS_StartValue_251()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
    	
   	    if (K_Total_Claims_In_COKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_CO();
		    K_Total_Claims_In_COKpiBeanNeedsRefresh = false;
   	    }
		
		//Find the range bean
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_COKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Only the exact id ending in "/low" is accepted; a "high" range on this KPI would
				// be skipped.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_CO/low")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean==null){
			//a KpiRangeBean is essential to calculate the value, if there is no KpiRangeBean throw an exception
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Claims_In_CO", "Total_Claims_In_CO");
			// Range-level information names "low", so the handler can tell which range of
			// Total_Claims_In_CO was missing.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low","low");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		
		//Find the KPI Value
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if (value != null) {
	    	if (logger.isLoggable(WsLevel.FINER)){
	    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
	    	}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Claims_In_CO", "Total_Claims_In_CO");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
   	    	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
    	if (logger.isLoggable(WsLevel.FINEST)){
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    	}	
		
		return ret;
    }    

    /**
     * Returns the end bound of the "low" range of Total_Claims_In_CO, sharing the cached bean and
     * the flag with the other Total_Claims_In_CO getters.
     */
    public XsDecimal getK_Total_Claims_In_CO_KR_Low_502_ES_EndValue_251()
			throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_In_CO_KR_Low_502_ES_EndValue_251()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
    	
   	    if (K_Total_Claims_In_COKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_CO();
		    K_Total_Claims_In_COKpiBeanNeedsRefresh = false;
   	    }
		
		//Find the range bean
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_COKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_CO/low")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean==null){
			//a KpiRangeBean is essential to calculate the value, if there is no KpiRangeBean throw an exception
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Claims_In_CO", "Total_Claims_In_CO");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low","low");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		
		//Find the KPI Value
		BigDecimal value = null;
		// Reads the end bound; a null bound takes the null-value path below, with no range-level
		// information.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
	    	if (logger.isLoggable(WsLevel.FINER)){
	    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
	    	}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Claims_In_CO", "Total_Claims_In_CO");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
   	    	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
    	if (logger.isLoggable(WsLevel.FINEST)){
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
    	}	
		
		// Null here means the end bound was absent and the handler returned normally; a missing
		// range bean never reaches this line.
		return ret;
    }        
}
