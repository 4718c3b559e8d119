/*
 * Supplies the current value, target and range bounds of the Total_No_Of_Request_In_NJ and
 * Total_No_Of_Request_In_NM KPIs, wrapping each BigDecimal as an XsDecimal. Each KPI has a cached
 * KpiBean and a Boolean refresh flag. Every getter refreshes the bean on first use, clears the
 * flag and then reads from the cached bean. Range getters scan the bean's range list for a fixed
 * range id and read that range's start or end value. A missing bean or range is reported through
 * MCExceptionHandler and ends the call with StopFurtherExecutionException; a null value is
 * reported and, if the handler returns, comes back as null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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

public class BeanHealthcarePayer_Transaction_KPI_Context
                     extends BaseBeanHealthcarePayer_Transaction_KPI_Context
                     implements HealthcarePayer_Transaction_KPI_Context {

    /**
     * Taken from the runtime class, so a subclass instance logs its FINER messages under the
     * subclass name, unlike the fixed LOGGER_NAME used for entry and exit traces.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * A fixed string used as the source class in entry and exit traces and passed to every
     * MCExceptionHandler call; it stays the same when the class is subclassed.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
    /**
     * Shared by all instances; the second argument names the resource bundle the logger uses for
     * its runtime messages.
     */
    private static Logger logger=Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
            "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Source of refreshed KPI beans; it starts null, so it must be set before the first NM getter
     * runs, because refreshK_Total_No_Of_Request_In_NM calls it directly.
     */
    protected KpiAccess kpiAccess = null;
	/**
	 * Cached bean read by the four NJ range getters; each one dereferences it right after the
	 * refresh step, so that step must leave it non-null.
	 */
	private KpiBean K_Total_No_Of_Request_In_NJKpiBean = null;
    /**
     * Starts true so the first NJ getter refreshes the bean; getters clear it only after the
     * refresh returns, and nothing in these methods sets it back to true, so later calls reuse the
     * cached bean.
     */
    private Boolean K_Total_No_Of_Request_In_NJKpiBeanNeedsRefresh = true;
 
    /**
     * Cached bean for the NM value and target getters; refreshK_Total_No_Of_Request_In_NM replaces
     * it and rejects a null result.
     */
    private KpiBean K_Total_No_Of_Request_In_NMKpiBean = null;
    private Boolean K_Total_No_Of_Request_In_NMKpiBeanNeedsRefresh = true;
 
    
    
	/**
	 * Returns the start value of the NJ warning range. Example: if the bean's ranges are an
	 * attention range 50 to 100 followed by a warning range 100 to 150, the scan skips the first
	 * entry, stops at the warning entry and returns an XsDecimal for 100.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_NJ_KR_Warning_1076_KS_StartValue_538 ()
    		throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
        
        final String METHOD="getK_Total_No_Of_Request_In_NJ_KR_Warning_1076_KS_StartValue_538()";
        // The level check keeps trace strings from being built when FINEST tracing is off.
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        }

		// The flag is cleared only after the refresh completes; if the refresh throws, the flag
		// stays true and the next getter retries the refresh.
		if (K_Total_No_Of_Request_In_NJKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_NJ();
            K_Total_No_Of_Request_In_NJKpiBeanNeedsRefresh = false;
        }

		XsDecimal ret = null;
        BigDecimal value = null;
        // A null list is handled like a list without the wanted range and leads to the failure
        // branch below.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_NJKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Ranges are matched on their full id; if the list holds duplicates, the first
                // match wins.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_NJ/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
		// Reached when the list is null, empty or lacks the warning id; the failure is reported
		// with both the KPI and the range identifiers before execution stops.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Total Requests in NJ","Total_No._of_Request_in_NJ");
			KPIRangeExecutionInformation execInfo=new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME);
			// Unlike the null-value case below, a missing range never lets this getter return
			// normally.
			throw new StopFurtherExecutionException(e);
		}

		value = kpiRangeBean.getStartValue();
        // A null start value is reported but not thrown here; if the handler returns, ret stays
        // null and the getter returns null.
        if (value != null  ) {
        	if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);}
                ret= new XsDecimal((value));
        } else {
			// Built from KPI information only, with no range-level record, unlike the
			// missing-range branch.
			KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Total Requests in NJ","Total_No._of_Request_in_NJ");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        }
		// The exit trace shows the returned value, which is null when the start value was missing.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);}
        return ret;
    }
    
	/**
	 * Uses the same lookup as the warning start getter but reads the end value; in the earlier
	 * example it would return an XsDecimal for 150.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_NJ_KR_Warning_1076_ES_EndValue_538 ()
    		throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
        
        final String METHOD="getK_Total_No_Of_Request_In_NJ_KR_Warning_1076_ES_EndValue_538()";
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        }

		if (K_Total_No_Of_Request_In_NJKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_NJ();
            K_Total_No_Of_Request_In_NJKpiBeanNeedsRefresh = false;
        }

		XsDecimal ret = null;
        BigDecimal value = null;
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_NJKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_NJ/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Total Requests in NJ","Total_No._of_Request_in_NJ");
			KPIRangeExecutionInformation execInfo=new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		value = kpiRangeBean.getEndValue();
        if (value != null  ) {
        	if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);}
                ret= new XsDecimal((value));
        } else {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Total Requests in NJ","Total_No._of_Request_in_NJ");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        }
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);}
        return ret;
    }
    
	/**
	 * Reads the start value of the range whose id ends in /attention; a missing attention range is
	 * reported under the attention range names.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_NJ_KR_Attention_1078_KS_StartValue_539 ()
    		throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
        
        final String METHOD="getK_Total_No_Of_Request_In_NJ_KR_Attention_1078_KS_StartValue_539()";
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        }

		if (K_Total_No_Of_Request_In_NJKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_NJ();
            K_Total_No_Of_Request_In_NJKpiBeanNeedsRefresh = false;
        }

		XsDecimal ret = null;
        BigDecimal value = null;
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_NJKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Only the id suffix differs from the warning getters; the rest of the lookup and
                // its failure handling are identical.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_NJ/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Total Requests in NJ","Total_No._of_Request_in_NJ");
			KPIRangeExecutionInformation execInfo=new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		value = kpiRangeBean.getStartValue();
        if (value != null  ) {
        	if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);}
                ret= new XsDecimal((value));
        } else {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Total Requests in NJ","Total_No._of_Request_in_NJ");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        }
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);}
        return ret;
    }
    
	/**
	 * Returns the end value of the attention range; for an attention range 50 to 100 it returns an
	 * XsDecimal for 100.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_NJ_KR_Attention_1078_ES_EndValue_539 ()
    		throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
        
        final String METHOD="getK_Total_No_Of_Request_In_NJ_KR_Attention_1078_ES_EndValue_539()";
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        }

		if (K_Total_No_Of_Request_In_NJKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_NJ();
            K_Total_No_Of_Request_In_NJKpiBeanNeedsRefresh = false;
        }

		XsDecimal ret = null;
        BigDecimal value = null;
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_NJKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_NJ/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Total Requests in NJ","Total_No._of_Request_in_NJ");
			KPIRangeExecutionInformation execInfo=new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		value = kpiRangeBean.getEndValue();
        if (value != null  ) {
        	if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);}
                ret= new XsDecimal((value));
        } else {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Total Requests in NJ","Total_No._of_Request_in_NJ");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        }
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);}
        return ret;
    }
    
	/**
	 * Reloads value, target and range data for the NM KPI by passing the currently cached bean to
	 * kpiAccess and keeping the bean it returns.
	 */
	public void refreshK_Total_No_Of_Request_In_NM()
    	throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
        
        final String METHOD="refreshK_Total_No_Of_Request_In_NM() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        }
        try {
        	// The returned bean replaces the cached one, so every later read sees what this call
        	// returned.
        	K_Total_No_Of_Request_In_NMKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_NMKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The checked service-layer exception is reported here, then rethrown wrapped in
			// StopFurtherExecutionException, so callers never receive it directly.
			KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Total Requests in NM","Total_No._of_Request_in_NM");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
        // A call that completes without error but yields null is handled like an access failure,
        // because the getters dereference this bean without further checks.
        if (K_Total_No_Of_Request_In_NMKpiBean==null) {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Total Requests in NM","Total_No._of_Request_in_NM");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
        	logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Request_in_NM");}
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
        }
    }
    
	/**
	 * Returns the NM KPI's current value, refreshing the bean on first use; for example, a bean
	 * value of 42 gives an XsDecimal for 42.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_NM ()
		throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
    
    	final String METHOD="getK_Total_No_Of_Request_In_NM()";
    	if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
    	}
    
    	// The target getter shares this flag, so whichever of the two runs first performs the
    	// single refresh for both.
    	if (K_Total_No_Of_Request_In_NMKpiBeanNeedsRefresh) {
    		refreshK_Total_No_Of_Request_In_NM();
    		K_Total_No_Of_Request_In_NMKpiBeanNeedsRefresh = false;
    	}
    
		XsDecimal ret = null;
    	BigDecimal value = null;
		// The bean is non-null here, because the refresh step either stores a non-null bean or
		// throws, and the flag is cleared only after that step succeeds.
		value = K_Total_No_Of_Request_In_NMKpiBean.getKpiValue();
    	if (value != null  ) {
    		if (logger.isLoggable(WsLevel.FINER)) {
		    	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);}
    			ret= new XsDecimal((value));
    	} else {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total Requests in NM","Total_No._of_Request_in_NM");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// Reported through the value-null handler; if it returns, null is passed back to the
			// caller.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
    	}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);}
    	return ret;
    }
    
	/**
	 * Returns the NM KPI's target rather than its current value, read from the same cached bean.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_NM_Target_182 ()
    		throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException{
        
        final String METHOD="getK_Total_No_Of_Request_In_NM_Target_182()";
        if (logger.isLoggable(WsLevel.FINEST)) {
        	logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        }

		if (K_Total_No_Of_Request_In_NMKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Request_In_NM();
            K_Total_No_Of_Request_In_NMKpiBeanNeedsRefresh = false;
        }

		XsDecimal ret = null;
        BigDecimal value = null;
		// Reads the target from the same refreshed bean, so the value and the target come from one
		// refresh.
		value = K_Total_No_Of_Request_In_NMKpiBean.getTarget();
        if (value != null  ) {
        	if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);}
                ret= new XsDecimal((value));
        } else {
			KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                "Total Requests in NM","Total_No._of_Request_in_NM");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// A target-specific handler and message keep a missing target distinct from a missing
			// value in the reports.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
        }
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);}
        // Null only when the target was null and the handler returned without throwing.
        return ret;
    }
    
}
