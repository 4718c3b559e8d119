/*
 * Serves one KPI's current value, its target, and the start and end values of its "acceptable" and
 * "warning" ranges, all read from a single cached KpiBean. Every getter checks a shared refresh
 * flag. The first getter to run on an instance (the flag starts TRUE) reloads the bean through
 * kpiAccess and clears the flag, so later getters read that same snapshot. A failed or null
 * refresh, or a missing range bean, is passed to MCExceptionHandler and then ends the call with
 * StopFurtherExecutionException. A null value, target or range bound is reported the same way, but
 * the getter then returns null.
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

public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements
        RTCA_Transaction_KPI_Context {
	
	/**
	 * Taken from the runtime class, so a subclass logs FINER messages under its own name. Entry
	 * and exit traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	
	/**
	 * Passed as the source-class argument of the entry and exit traces and to the exception
	 * handler. The trailing colon is part of the string as logged.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
	/**
	 * One logger shared by all instances. The second argument names the resource bundle used to
	 * localise logged messages.
	 */
	private static Logger logger = Logger.getLogger(
		"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Starts null and must be set before the first getter runs. Otherwise the refresh call
	 * dereferences null and throws NullPointerException.
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Null until the first successful refresh. It is then replaced by whatever
	 * refreshKpiValueTargetRanges returns, so the getters read from the returned object, not the
	 * one passed in.
	 */
	private KpiBean K_Ratio_Arizona_ClaimsKpiBean = null;
	/**
	 * Boxed Boolean shared by all six getters. It is unboxed in each if-test and only cleared
	 * after a refresh returns normally.
	 */
	private Boolean K_Ratio_Arizona_ClaimsKpiBeanNeedsRefresh = Boolean.TRUE;
	
	/**
	 * Reloads the Ratio_Arizona_Claims KPI bean with its value, target and ranges.
	 * A failed refresh or a null bean is reported to the exception handler and stops further execution.
	 *   
	 * @throws OMRuntimeException If the refresh fails.
	 */
	public void refreshK_Ratio_Arizona_Claims() throws OMRuntimeException {
		String METHOD ="refreshK_Ratio_Arizona_Claims() ";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Only the SPI KpiAccessException is caught here. It is a different type from the
		// com.ibm.wbimonitor.server.common.exception.KpiAccessException imported above, which is
		// why it is written fully qualified.
		try {
			K_Ratio_Arizona_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Ratio_Arizona_ClaimsKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Builds context for the handler from the KPI context's execution information plus the
			// KPI id and name.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Arizona_Claims", "Ratio_Arizona_Claims");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after the handler so the calling getter never reaches its flag reset or reads
			// from a bean that failed to load.
			throw new StopFurtherExecutionException(e);
		}
		// A refresh that returns null is treated as an access failure. The field now holds null,
		// but because this throws, the flag stays TRUE and the next getter call retries the
		// refresh.
		if (K_Ratio_Arizona_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Arizona_Claims", "Ratio_Arizona_Claims");
			// This is the server-side KpiAccessException, built here only to carry the message to
			// the handler.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)){
			// Logs the KPI's full model path rather than its short id.
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/ProcessClaim/Ratio_Arizona_Claims");
		}

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	/**
	 * Get the KPI value, refreshing the KPI bean first if needed.
	 * A null value is reported to the exception handler and null is returned.
	 * @return The current KPI value.
	 * @throws OMRuntimeException Any error retrieving the KPI value.
	 */	
	public XsDecimal getK_Ratio_Arizona_Claims() throws OMRuntimeException {
		String METHOD = "getK_Ratio_Arizona_Claims()"; 
		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
        // The flag is cleared only when the refresh returns without throwing. So whenever it is
        // false, the bean field holds a non-null bean from a successful refresh.
        if(K_Ratio_Arizona_ClaimsKpiBeanNeedsRefresh) {
        	refreshK_Ratio_Arizona_Claims();;
        	K_Ratio_Arizona_ClaimsKpiBeanNeedsRefresh = false;
        }

		XsDecimal ret = null;
		
    	BigDecimal value = null;
    	
		// Safe to dereference because of the flag invariant: the bean is non-null once the flag is
		// false.
		value = K_Ratio_Arizona_ClaimsKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)){
    				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); 
			}
			// Wraps the BigDecimal unchanged. For example, a bean value of 0.75 yields an
			// XsDecimal of 0.75 and a FINER trace of that number.
			ret = new XsDecimal(value); 				
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Arizona_Claims", "Ratio_Arizona_Claims");
    		
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// Unlike a refresh failure, nothing is thrown here after reporting. If the handler
			// returns normally, ret stays null and the caller receives null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)){
			// The exit trace shows the returned value, or "null" when the value was missing.
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
	}
	/**
	 * Get the KPI target value, refreshing the KPI bean first if needed.
	 * A null target is reported to the exception handler and null is returned.
	 * @return The KPI target value
	 * @throws OMRuntimeException Any error retrieving the KPI value.
	 */	
	public XsDecimal getK_Ratio_Arizona_Claims_Target_88()
			throws OMRuntimeException {
		String METHOD = "getK_Ratio_Arizona_Claims_Target_88()"; 
		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
        // Same lazy refresh as the value getter. Whichever getter runs first loads the bean for
        // all the others.
        if(K_Ratio_Arizona_ClaimsKpiBeanNeedsRefresh) {
        	refreshK_Ratio_Arizona_Claims();;
        	K_Ratio_Arizona_ClaimsKpiBeanNeedsRefresh = false;
        }

		XsDecimal ret = null;
		
    	BigDecimal value = null;
    	
		// The target comes from the same refreshed bean as the value, so both reflect one
		// snapshot.
		value = K_Ratio_Arizona_ClaimsKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)){
    				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); 
			}
			ret = new XsDecimal(value); 				
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Arizona_Claims", "Ratio_Arizona_Claims");
    		
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// Reported through the target-specific handler method. The getter then returns null
			// rather than stopping.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
	}
	/**
	 * Get the start value of the "acceptable" range, refreshing the KPI bean first if needed.
	 * A missing range stops further execution; a null start value is reported and null is returned.
	 * @return The range start value
	 * @throws OMRuntimeException Any error retrieving the KPI value.
	 */	
	public XsDecimal getK_Ratio_Arizona_Claims_KR_Acceptable_374_KS_StartValue_187()
			throws OMRuntimeException {
		String METHOD = "getK_Ratio_Arizona_Claims_KR_Acceptable_374_KS_StartValue_187()"; 
		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
        // Lazy refresh shared with the other getters, so the range list read below belongs to the
        // current snapshot.
        if(K_Ratio_Arizona_ClaimsKpiBeanNeedsRefresh) {
        	refreshK_Ratio_Arizona_Claims();;
        	K_Ratio_Arizona_ClaimsKpiBeanNeedsRefresh = false;
        }

		XsDecimal ret = null;
		
    	BigDecimal value = null;
    	KpiRangeBean kpiRangeBean = null;
    	
    	// A null list is handled the same way as a list with no matching range: kpiRangeBean stays
    	// null and the stop path below is taken.
    	List<KpiRangeBean> kpiRangeBeans = K_Ratio_Arizona_ClaimsKpiBean.getKpiRangeBeans();
    	if (kpiRangeBeans != null) {
    		for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
    			// Matches the range by its full model path. The first match wins, and the loop
    			// exits early so later entries are not examined.
    			if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Arizona_Claims/acceptable")){
    				kpiRangeBean = currentKpiRangeBean;
    				break;
    			}
    		}
    	}
    	// A missing range is escalated to a stop, whereas a missing bound below is only reported.
    	// The range execution information wraps the KPI's information together with the range id
    	// and name.
    	if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Arizona_Claims", "Ratio_Arizona_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);    		
    	}
		// Reads the lower bound of the acceptable range.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)){
    				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); 
			}
			ret = new XsDecimal(value); 				
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Arizona_Claims", "Ratio_Arizona_Claims");
    		
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Reported via the range-value handler method, which is separate from the range-bean
			// failure handler used above. The getter then returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
	}
	
	/**
	 * Get the end value of the "acceptable" range, refreshing the KPI bean first if needed.
	 * A missing range stops further execution; a null end value is reported and null is returned.
	 * @return The range end value
	 * @throws OMRuntimeException Any error retrieving the KPI value.
	 */	
	public XsDecimal getK_Ratio_Arizona_Claims_KR_Acceptable_374_ES_EndValue_187()
			throws OMRuntimeException {
		String METHOD = "getK_Ratio_Arizona_Claims_KR_Acceptable_374_ES_EndValue_187()"; 
		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
        // Same lazy refresh. Calling the start and end getters in either order reads the same
        // bean.
        if(K_Ratio_Arizona_ClaimsKpiBeanNeedsRefresh) {
        	refreshK_Ratio_Arizona_Claims();;
        	K_Ratio_Arizona_ClaimsKpiBeanNeedsRefresh = false;
        }

		XsDecimal ret = null;
		
    	BigDecimal value = null;
    	KpiRangeBean kpiRangeBean = null;
    	
    	// Repeats the acceptable-range search. Each getter searches the list independently rather
    	// than caching the range it found.
    	List<KpiRangeBean> kpiRangeBeans = K_Ratio_Arizona_ClaimsKpiBean.getKpiRangeBeans();
    	if (kpiRangeBeans != null) {
    		for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
    			if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Arizona_Claims/acceptable")){
    				kpiRangeBean = currentKpiRangeBean;
    				break;
    			}
    		}
    	}
    	// Same stop path as the start-value getter when the acceptable range is absent.
    	if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Arizona_Claims", "Ratio_Arizona_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);    		
    	}
		// Upper bound of the acceptable range. It may be null independently of the start value.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)){
    				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); 
			}
			ret = new XsDecimal(value); 				
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Arizona_Claims", "Ratio_Arizona_Claims");
    		
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Null end value: reported, and the getter returns null without stopping.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
	}
	
	/**
	 * Get the start value of the "warning" range, refreshing the KPI bean first if needed.
	 * A missing range stops further execution; a null start value is reported and null is returned.
	 * @return The range start value
	 * @throws OMRuntimeException Any error retrieving the KPI value.
	 */	
	public XsDecimal getK_Ratio_Arizona_Claims_KR_Warning_376_KS_StartValue_188()
			throws OMRuntimeException {
		String METHOD = "getK_Ratio_Arizona_Claims_KR_Warning_376_KS_StartValue_188()"; 
		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
        // Lazy refresh shared with the other getters.
        if(K_Ratio_Arizona_ClaimsKpiBeanNeedsRefresh) {
        	refreshK_Ratio_Arizona_Claims();;
        	K_Ratio_Arizona_ClaimsKpiBeanNeedsRefresh = false;
        }

		XsDecimal ret = null;
		
    	BigDecimal value = null;
    	KpiRangeBean kpiRangeBean = null;
    	
    	List<KpiRangeBean> kpiRangeBeans = K_Ratio_Arizona_ClaimsKpiBean.getKpiRangeBeans();
    	if (kpiRangeBeans != null) {
    		for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
    			// Same lookup as for the acceptable range, but against the warning range's path.
    			// An acceptable range alone does not satisfy this search.
    			if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Arizona_Claims/warning")){
    				kpiRangeBean = currentKpiRangeBean;
    				break;
    			}
    		}
    	}
    	if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Arizona_Claims", "Ratio_Arizona_Claims");
			// The range information names "warning", so the handler reports which of the two
			// ranges was missing.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);    		
    	}
		// Lower bound of the warning range.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)){
    				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); 
			}
			ret = new XsDecimal(value); 				
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Arizona_Claims", "Ratio_Arizona_Claims");
    		
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Null warning start value: reported, and null is returned.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
	}
	
	/**
	 * Get the end value of the "warning" range, refreshing the KPI bean first if needed.
	 * A missing range stops further execution; a null end value is reported and null is returned.
	 * @return The range end value
	 * @throws OMRuntimeException Any error retrieving the KPI value.
	 */	
	public XsDecimal getK_Ratio_Arizona_Claims_KR_Warning_376_ES_EndValue_188()
			throws OMRuntimeException {
		String METHOD = "getK_Ratio_Arizona_Claims_KR_Warning_376_ES_EndValue_188()"; 
		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
        // Lazy refresh shared with the other getters.
        if(K_Ratio_Arizona_ClaimsKpiBeanNeedsRefresh) {
        	refreshK_Ratio_Arizona_Claims();;
        	K_Ratio_Arizona_ClaimsKpiBeanNeedsRefresh = false;
        }

		XsDecimal ret = null;
		
    	BigDecimal value = null;
    	KpiRangeBean kpiRangeBean = null;
    	
    	List<KpiRangeBean> kpiRangeBeans = K_Ratio_Arizona_ClaimsKpiBean.getKpiRangeBeans();
    	if (kpiRangeBeans != null) {
    		for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
    			// Searches for the warning range's path again, independently of the start-value
    			// getter.
    			if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Arizona_Claims/warning")){
    				kpiRangeBean = currentKpiRangeBean;
    				break;
    			}
    		}
    	}
    	// A missing warning range stops execution, just as a missing acceptable range does.
    	if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Arizona_Claims", "Ratio_Arizona_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);    		
    	}
		// Upper bound of the warning range, taken from the same range bean that the start-value
		// getter would find.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)){
    				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); 
			}
			ret = new XsDecimal(value); 				
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ratio_Arizona_Claims", "Ratio_Arizona_Claims");
    		
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Null warning end value: reported, and the getter returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
	}	
	
}
