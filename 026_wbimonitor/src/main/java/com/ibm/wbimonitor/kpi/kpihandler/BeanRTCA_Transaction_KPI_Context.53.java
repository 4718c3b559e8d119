/*
 * Exposes the current value, target and range bounds of two KPIs as XsDecimal results for a KPI
 * context. Each getter first makes sure its KPI bean is loaded: it calls the matching refresh
 * method the first time and then clears that KPI's refresh flag, so later calls on the same
 * instance reuse the cached bean. The getters then read one number from the bean, or from the
 * range bean whose id matches a fixed path. A missing range bean is reported to MCExceptionHandler
 * and aborts with StopFurtherExecutionException. A null number is also reported, and null is
 * returned if the handler returns normally. kpiAccess must be set before the first getter runs.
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

import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public class BeanRTCA_Transaction_KPI_Context
extends BaseBeanRTCA_Transaction_KPI_Context
                             implements RTCA_Transaction_KPI_Context {
	
	/**
	 * Uses the runtime class name, so a subclass logs under its own name; FINER value messages use
	 * this, while FINEST entry and exit messages use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Passed as the source class for entry/exit traces and to every MCExceptionHandler call, so
	 * handler output is tagged with this context.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
	/**
	 * Bound to the runtime message bundle, so records logged through it can carry message keys
	 * resolved from that bundle.
	 */
	private static Logger logger =	
		Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
				"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 The kpiAccess reference is a reference to the KPI access Object
	 Used by all the KPI methods to obtain a KPI value against a Bean
	  
	*/
	protected KpiAccess kpiAccess = null;
	/**
	 * Cached Missouri KPI bean; it starts null, and the Missouri range getters dereference it
	 * right after the refresh step.
	 */
	private KpiBean K_Ratio_Missouri_ClaimsKpiBean = null;
	/**
	 * Starts true so the first Missouri getter refreshes the bean; within this class it is only
	 * ever set to false, and only after a refresh returns without throwing, so a failed refresh is
	 * retried on the next call.
	 */
	private Boolean K_Ratio_Missouri_ClaimsKpiBeanNeedsRefresh = true;
	/**
	 * Cached Montana KPI bean; it is replaced by the result of refreshK_Ratio_Montana_Claims,
	 * which rejects a null result.
	 */
	private KpiBean K_Ratio_Montana_ClaimsKpiBean = null;
	/**
	 * Same lazy-refresh role as the Missouri flag; the four Montana getters share it, so whichever
	 * runs first performs the only refresh.
	 */
	private Boolean K_Ratio_Montana_ClaimsKpiBeanNeedsRefresh = true;
    /**
     * Returns the start value of the Missouri KPI's "attention" range, or null if that value is
     * null and the handler returns normally.
     */
    public XsDecimal getK_Ratio_Missouri_Claims_KR_Attention_414_KS_StartValue_207()
     throws OMRuntimeException {
    	String METHOD = "getK_Ratio_Missouri_Claims_KR_Attention_414_KS_StartValue_207()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
        // The flag is cleared only after the refresh call completes, so an exception thrown by the
        // refresh leaves it set.
        if (K_Ratio_Missouri_ClaimsKpiBeanNeedsRefresh) {
            refreshK_Ratio_Missouri_Claims();
            K_Ratio_Missouri_ClaimsKpiBeanNeedsRefresh = false;
	    }
    	KpiRangeBean myKpiRangeBean = null;
    	java.math.BigDecimal value=null;
    	// A null list is treated like a list with no match and leads to the range-bean failure
    	// below.
    	List<KpiRangeBean> kpiRangeBeansList = K_Ratio_Missouri_ClaimsKpiBean.getKpiRangeBeans();

    	if (kpiRangeBeansList!=null) {
    		Iterator<KpiRangeBean> iter = kpiRangeBeansList.iterator();
    		while (iter.hasNext()) {
    			KpiRangeBean krb = iter.next();
    			// Takes the first range whose id equals the full path; with ids
    			// "/ProcessClaim/Ratio_Missouri_Claims/attention" and another id in either order,
    			// the attention entry is chosen and the loop stops there.
    			if (krb.getKpiRangeId().equals("/ProcessClaim/Ratio_Missouri_Claims/attention")) {
    				myKpiRangeBean = krb;
    				break;
    			}
    		}
    	}
		// No matching range: the failure is reported with both the KPI and the range identity,
		// then execution is aborted. Unlike a null value, this case never returns.
		if (myKpiRangeBean==null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"Ratio_Missouri_Claims", "Ratio_Missouri_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),kpiAccessException,
					execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
			// Thrown even if the handler returns, so callers never get a result for a KPI whose
			// range is missing.
			throw new StopFurtherExecutionException(kpiAccessException);
		}
		XsDecimal ret = null;
		value = myKpiRangeBean.getStartValue();
		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,
						"KPI Value received from KPI Bean="+value);
			}			ret = new XsDecimal(value);
		}
		else {
			// A null start value is reported but not thrown here; whether execution continues
			// depends on the handler, and if it returns, ret stays null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"Ratio_Missouri_Claims", "Ratio_Missouri_Claims");
			KpiAccessException kpiException = new KpiAccessException("KPI range value was null");			
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),kpiException,
					execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);			
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ ret);
		}
		// Null here means the range exists but has no start value.
		return ret;

	}
    /**
     * Same lookup as the start-value getter above, but it reads the end value of the Missouri
     * "attention" range; null and failure handling are identical.
     */
    public XsDecimal getK_Ratio_Missouri_Claims_KR_Attention_414_ES_EndValue_207()
	 throws OMRuntimeException  {
    	String METHOD = "getK_Ratio_Missouri_Claims_KR_Attention_414_ES_EndValue_207()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
        if (K_Ratio_Missouri_ClaimsKpiBeanNeedsRefresh) {
            refreshK_Ratio_Missouri_Claims();
            K_Ratio_Missouri_ClaimsKpiBeanNeedsRefresh = false;
	    }
    	KpiRangeBean myKpiRangeBean = null;
    	java.math.BigDecimal value=null;
    	List<KpiRangeBean> kpiRangeBeansList = K_Ratio_Missouri_ClaimsKpiBean.getKpiRangeBeans();

    	if (kpiRangeBeansList!=null) {
    		Iterator<KpiRangeBean> iter = kpiRangeBeansList.iterator();
    		while (iter.hasNext()) {
    			KpiRangeBean krb = iter.next();
    			if (krb.getKpiRangeId().equals("/ProcessClaim/Ratio_Missouri_Claims/attention")) {
    				myKpiRangeBean = krb;
    				break;
    			}
    		}
    	}
		if (myKpiRangeBean==null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"Ratio_Missouri_Claims", "Ratio_Missouri_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),kpiAccessException,
					execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiAccessException);
		}
		XsDecimal ret = null;
		// Only this read differs from the start-value getter; both bounds come from the same
		// matched range bean.
		value = myKpiRangeBean.getEndValue();
		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,
						"KPI Value received from KPI Bean="+value);
			}			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"Ratio_Missouri_Claims", "Ratio_Missouri_Claims");
			KpiAccessException kpiException = new KpiAccessException("KPI range value was null");			
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),kpiException,
					execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);			
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ ret);
		}
		return ret;
				
	}
    /**
     * Loads the Montana KPI bean by passing the currently cached bean, which is null on the first
     * call, to kpiAccess, and stores whatever comes back.
     */
    public void refreshK_Ratio_Montana_Claims()
     throws OMRuntimeException {
    	String METHOD = "refreshK_Ratio_Montana_Claims() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
		try {
			// Any SPI KpiAccessException is reported and wrapped in StopFurtherExecutionException,
			// so the cached bean is left unchanged when this call fails.
			K_Ratio_Montana_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Ratio_Montana_ClaimsKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"Ratio_Montana_Claims", "Ratio_Montana_Claims");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,
					execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);	
			throw new StopFurtherExecutionException(e);
		}
		// A null bean from kpiAccess is treated as a refresh failure too, which keeps the getters
		// from dereferencing a null bean after a completed refresh.
		if (K_Ratio_Montana_ClaimsKpiBean==null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"Ratio_Montana_Claims", "Ratio_Montana_Claims");
			KpiAccessException kpiException = new KpiAccessException("KPI Bean was null");			
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),kpiException,
					execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);	
			throw new StopFurtherExecutionException(kpiException);
		}
		else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Refreshed KPI Bean=/ProcessClaim/Ratio_Montana_Claims");
			}
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
		}
    }
    /**
     * Returns the Montana KPI's current value; a null value goes to handleKpiValueNullThrowable
     * and, if that returns, null is returned.
     */
    public XsDecimal getK_Ratio_Montana_Claims()
     throws OMRuntimeException {
    	String METHOD = "getK_Ratio_Montana_Claims()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
        // The first Montana getter to run does the refresh; this getter and the other three then
        // read the same cached bean.
        if (K_Ratio_Montana_ClaimsKpiBeanNeedsRefresh) {
            refreshK_Ratio_Montana_Claims();
            K_Ratio_Montana_ClaimsKpiBeanNeedsRefresh = false;
	    }
		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		value = K_Ratio_Montana_ClaimsKpiBean.getKpiValue();
		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,
						"KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}
		else {
			// Only the KPI identity is reported here, with no range information, because the value
			// belongs to the KPI itself.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"Ratio_Montana_Claims", "Ratio_Montana_Claims");
			KpiAccessException kpiException = new KpiAccessException("KPI value was null");			
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),kpiException,
					execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);			
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ ret);
		}
		return ret;
	}
    /**
     * Returns the Montana KPI's target from the cached bean; a null target is reported through
     * handleKpiTargetValueNullThrowable instead of the value handler.
     */
    public XsDecimal getK_Ratio_Montana_Claims_Target_95()
     throws OMRuntimeException {
    	String METHOD = "getK_Ratio_Montana_Claims_Target_95()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
        if (K_Ratio_Montana_ClaimsKpiBeanNeedsRefresh) {
            refreshK_Ratio_Montana_Claims();
            K_Ratio_Montana_ClaimsKpiBeanNeedsRefresh = false;
	    }
		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		// The target comes from the same refreshed bean as the value, so both reflect the one
		// refresh made on this instance.
		value = K_Ratio_Montana_ClaimsKpiBean.getTarget();
		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,
						"KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"Ratio_Montana_Claims", "Ratio_Montana_Claims");
			KpiAccessException kpiException = new KpiAccessException("KPI target value was null");			
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),kpiException,
					execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);			
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ ret);
		}
		return ret;
	}
    /**
     * Returns the start value of the Montana KPI's "acceptable" range, found by its full path
     * among the bean's range beans.
     */
    public XsDecimal getK_Ratio_Montana_Claims_KR_Acceptable_416_KS_StartValue_208()
     throws OMRuntimeException {
    	String METHOD = "getK_Ratio_Montana_Claims_KR_Acceptable_416_KS_StartValue_208()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
        if (K_Ratio_Montana_ClaimsKpiBeanNeedsRefresh) {
            refreshK_Ratio_Montana_Claims();
            K_Ratio_Montana_ClaimsKpiBeanNeedsRefresh = false;
	    }
    	KpiRangeBean myKpiRangeBean = null;
    	java.math.BigDecimal value=null;
    	List<KpiRangeBean> kpiRangeBeansList = K_Ratio_Montana_ClaimsKpiBean.getKpiRangeBeans();

    	if (kpiRangeBeansList!=null) {
    		Iterator<KpiRangeBean> iter = kpiRangeBeansList.iterator();
    		while (iter.hasNext()) {
    			KpiRangeBean krb = iter.next();
    			// The path must match exactly, including the "/ProcessClaim/" prefix; a range id
    			// of just "acceptable" would not match.
    			if (krb.getKpiRangeId().equals("/ProcessClaim/Ratio_Montana_Claims/acceptable")) {
    				myKpiRangeBean = krb;
    				break;
    			}
    		}
    	}
		// The "acceptable" range name is recorded in the range execution information, so the
		// report names both the KPI and the missing range.
		if (myKpiRangeBean==null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"Ratio_Montana_Claims", "Ratio_Montana_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),kpiAccessException,
					execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiAccessException);
		}
		XsDecimal ret = null;
		// The range bean was found, but its start value may still be null; that case is handled
		// separately below.
		value = myKpiRangeBean.getStartValue();
		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,
						"KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}
		else {
			// As in the other getters, a null bound is reported but not thrown, so null can reach
			// the caller.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"Ratio_Montana_Claims", "Ratio_Montana_Claims");
			KpiAccessException kpiException = new KpiAccessException("KPI range value was null");			
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),kpiException,
					execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);			
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ ret);
		}
		return ret;

	}
    /**
     * Mirrors the Montana start-value getter but reads the end value of the same "acceptable"
     * range; a missing range aborts and a null bound may return null.
     */
    public XsDecimal getK_Ratio_Montana_Claims_KR_Acceptable_416_ES_EndValue_208()
  throws OMRuntimeException {
    	String METHOD = "getK_Ratio_Montana_Claims_KR_Acceptable_416_ES_EndValue_208()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		}
        if (K_Ratio_Montana_ClaimsKpiBeanNeedsRefresh) {
            refreshK_Ratio_Montana_Claims();
            K_Ratio_Montana_ClaimsKpiBeanNeedsRefresh = false;
	    }
    	KpiRangeBean myKpiRangeBean = null;
    	java.math.BigDecimal value=null;
    	List<KpiRangeBean> kpiRangeBeansList = K_Ratio_Montana_ClaimsKpiBean.getKpiRangeBeans();

    	if (kpiRangeBeansList!=null) {
    		Iterator<KpiRangeBean> iter = kpiRangeBeansList.iterator();
    		while (iter.hasNext()) {
    			KpiRangeBean krb = iter.next();
    			if (krb.getKpiRangeId().equals("/ProcessClaim/Ratio_Montana_Claims/acceptable")) {
    				myKpiRangeBean = krb;
    				break;
    			}
    		}
    	}
		if (myKpiRangeBean==null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"Ratio_Montana_Claims", "Ratio_Montana_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException kpiAccessException = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),kpiAccessException,
					execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiAccessException);
		}
		XsDecimal ret = null;
		// Both the start and end getters search the range list separately on each call; the list
		// itself is fetched again from the cached bean, which is not refreshed again.
		value = myKpiRangeBean.getEndValue();
		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,
						"KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"Ratio_Montana_Claims", "Ratio_Montana_Claims");
			KpiAccessException kpiException = new KpiAccessException("KPI range value was null");			
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),kpiException,
					execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);			
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ ret);
		}
		// Null here means the handler accepted a missing end value.
		return ret;
				
	}
}
