/*
 * Gives the current value, the target, and the start and end bounds of the "acceptable" and
 * "warning" ranges of one KPI as XsDecimal values. All six getters read the same KpiBean field.
 * They share one refresh flag, so whichever getter runs first calls
 * refreshK_Total_No_Of_Reject_Request_In_MI and every later getter reuses that bean. The range
 * getters search the bean's range list for a fixed range id. If no range matches, they report it
 * through MCExceptionHandler and throw StopFurtherExecutionException. If a value is null, every
 * getter reports it through the handler and, when the handler returns, returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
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
 * Holds lazily refreshed KPI state per instance. The bean and its flag are plain fields with no
 * synchronization, and each getter tests and clears the flag without locking.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {
	

	/**
     *  Class Name 
     */
    private final String CLASSNAME = this
        .getClass().getName();
    
    /**
     *  Logger. 
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
    
    /**
     *  Logger. 
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
        
    /** Variables for each KPI */
	private KpiBean K_Total_No_Of_Reject_Request_In_MIKpiBean = null;
	/**
	 * Starts true, so the first getter call on a new instance refreshes the bean. The field is
	 * private and this class only ever sets it to false. Each instance therefore refreshes at most
	 * once after a refresh succeeds.
	 */
	private Boolean K_Total_No_Of_Reject_Request_In_MIKpiBeanNeedsRefresh = true;
 	
	/**
	 * Returns the KPI value from the shared bean, wrapped in an XsDecimal. Example: after the
	 * refresh, if getKpiValue gives 42, the result is new XsDecimal(42).
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_MI() throws OMRuntimeException {
	    
        // Passed to logp as the method name, so it must match the method if it is renamed.
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_MI()";
        // The isLoggable guard skips the logp call when FINEST tracing is off.
        if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
		// Check the refresh flag and refresh the KPI bean if needed.
		if (K_Total_No_Of_Reject_Request_In_MIKpiBeanNeedsRefresh) {
			// The refresh runs before the flag is cleared. If
			// refreshK_Total_No_Of_Reject_Request_In_MI throws, the flag stays true and the next
			// getter call tries the refresh again.
			refreshK_Total_No_Of_Reject_Request_In_MI();	
			// Once this is false, the other five getters read the same bean without refreshing.
			// For example, calling this getter and then the target getter refreshes only once.
			K_Total_No_Of_Reject_Request_In_MIKpiBeanNeedsRefresh=false;
		}
		
		// Stays null unless a non-null value is found, so the null-value path returns null.
		XsDecimal ret = null;
	
	    /* Retrieve the kpi value from the kpi bean. */
		BigDecimal value = null; 
		value = K_Total_No_Of_Reject_Request_In_MIKpiBean.getKpiValue();
		if(null!=value){
			if (logger.isLoggable(WsLevel.FINER)) {
				// The value is concatenated into the message only after the FINER check passes.
				logger.logp(
				    WsLevel.FINER, 
				    CLASSNAME,
				    METHOD, 
				    "KPI Value received from KPI Bean=" + value);
			}
			
			ret = new XsDecimal(value);
		}else{
			
			// Identifies the KPI by its display name and its id, so the handler can say which KPI
			// had no value.
			final KPIExecutionInformation execInfo = 
			    new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MI", "Total_No._of_Reject_Request_in_MI");
			
			final KpiAccessException e = new KpiAccessException("KPI value was null");
			
			// The exception is passed to the handler, not thrown here. Unlike the missing-range
			// case, no StopFurtherExecutionException follows, so if the handler returns, the
			// method goes on to the exit log and returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(
			    this.getConfig(),
				e,
			    execInfo,
			    null,
			    this.getCurrentEvent(),
			    logger,
				LOGGER_NAME);
		}	
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Same flow as the value getter, but reads the bean's target. A null target is reported
	 * through handleKpiTargetValueNullThrowable instead of the value-null handler.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_MI_Target_297() throws OMRuntimeException {
	    
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_MI_Target_297()";
        if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
		// Check the refresh flag and refresh the KPI bean if needed.
		if (K_Total_No_Of_Reject_Request_In_MIKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_MI();	
			K_Total_No_Of_Reject_Request_In_MIKpiBeanNeedsRefresh=false;
		}
		
		XsDecimal ret = null;
	
	    /* Retrieve the kpi value from the kpi bean. */
		BigDecimal value = null; 
		// The target comes from the same shared bean as the KPI value, so both reflect the same
		// refresh.
		value = K_Total_No_Of_Reject_Request_In_MIKpiBean.getTarget();
		if(null!=value){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
				    WsLevel.FINER, 
				    CLASSNAME,
				    METHOD, 
				    "KPI Value received from KPI Bean=" + value);
			}
			
			ret = new XsDecimal(value);
		}else{
			final KPIExecutionInformation execInfo =  
			    new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MI", "Total_No._of_Reject_Request_in_MI");
			final KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(
			    this.getConfig(),
				e,
			    execInfo,
			    null,
			    this.getCurrentEvent(),
			    logger,
				LOGGER_NAME);
		}	
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Returns the start bound of the range whose id ends in "/acceptable". First the range is
	 * found in the bean's list, then its start value is read.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_MI_KR_Acceptable_1766_KS_StartValue_883() throws OMRuntimeException {
	    
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_MI_KR_Acceptable_1766_KS_StartValue_883()";
        if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
		// Check the refresh flag and refresh the KPI bean if needed.
		if (K_Total_No_Of_Reject_Request_In_MIKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_MI();	
			K_Total_No_Of_Reject_Request_In_MIKpiBeanNeedsRefresh=false;
		}
		
		// A null list is treated the same as a list with no matching range and ends in the
		// missing-range path below.
		final List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_MIKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		
		if(null != kpiRangeBeans) {
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while(iterator.hasNext()) {
				final KpiRangeBean currentKpiRangeBean = iterator.next();
				// The id must match exactly, case included. The loop stops at the first match, so
				// if two beans share this id, the earlier one in the list is used. Example: for
				// the list [".../warning", ".../acceptable"], the first is skipped and the second
				// is chosen.
				if( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_MI/acceptable") ) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}		
		}
		
		// Reached when the list is null, empty, or holds no bean with this id.
		if(null == kpiRangeBean) {
			final KPIExecutionInformation kpiExecInfo = 
			    new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MI", "Total_No._of_Reject_Request_in_MI");
			// Wraps the KPI information with the range's name and id, so the handler can report
			// which range was missing.
			final KPIRangeExecutionInformation execInfo = 
			    new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			final KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
			    getConfig(),
				e,
			    execInfo,
			    null,
			    getCurrentEvent(),			     
			    logger,
				LOGGER_NAME);
			// Thrown after the handler call whenever the range is missing. Unlike a null value, a
			// missing range never lets the getter return.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
	
	    /* Retrieve the kpi value from the kpi range bean. */
		BigDecimal value = null; 
		// Only a null start value is reported. A start bound that is present but above the end
		// bound is returned as it is.
		value = kpiRangeBean.getStartValue();
		if(null!=value){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			
			ret = new XsDecimal(value);
		}else{
			final KPIExecutionInformation execInfo =  
			    new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MI", "Total_No._of_Reject_Request_in_MI");
			final KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Reports the null bound through the handler. If the handler returns, ret stays null
			// and the getter returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
			    this.getConfig(),
			    e,
			    execInfo,
			    null,
			    this.getCurrentEvent(),
			    logger,
                LOGGER_NAME);
		}	
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	
	/**
	 * Returns the end bound of the same "acceptable" range that the start-value getter finds. The
	 * search and missing-range handling are identical, and only the value read differs.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_MI_KR_Acceptable_1766_ES_EndValue_883() throws OMRuntimeException {
	    
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_MI_KR_Acceptable_1766_ES_EndValue_883()";
        if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
		// Check the refresh flag and refresh the KPI bean if needed.
		if (K_Total_No_Of_Reject_Request_In_MIKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_MI();	
			K_Total_No_Of_Reject_Request_In_MIKpiBeanNeedsRefresh=false;
		}
		
		final List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_MIKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		
		if(null != kpiRangeBeans) {
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while(iterator.hasNext()) {
				final KpiRangeBean currentKpiRangeBean = iterator.next();
				// Must keep the same id as the start-value getter, or the two bounds would come
				// from different ranges.
				if( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_MI/acceptable") ) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}		
		}
		
		if(null == kpiRangeBean) {
			final KPIExecutionInformation kpiExecInfo = 
			    new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MI", "Total_No._of_Reject_Request_in_MI");
			final KPIRangeExecutionInformation execInfo = 
			    new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			final KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
			    getConfig(),
				e,
			    execInfo,
			    null,
			    getCurrentEvent(),			     
			    logger,
				LOGGER_NAME);
			// As in the other range getters, execution stops here when the range is missing.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
	
	    /* Retrieve the kpi value from the kpi range bean. */
		BigDecimal value = null; 
		// Reads the end bound. A null end is reported as a null range value, not as a missing
		// range.
		value = kpiRangeBean.getEndValue();
		if(null!=value){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			
			ret = new XsDecimal(value);
		}else{
			final KPIExecutionInformation execInfo =  
			    new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MI", "Total_No._of_Reject_Request_in_MI");
			final KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
			    this.getConfig(),
			    e,
			    execInfo,
			    null,
			    this.getCurrentEvent(),
			    logger,
                LOGGER_NAME);
		}	
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	
	/**
	 * Returns the start bound of the range whose id ends in "/warning", using the same
	 * search-then-read flow as the acceptable-range getters.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_MI_KR_Warning_1768_KS_StartValue_884() throws OMRuntimeException {
	    
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_MI_KR_Warning_1768_KS_StartValue_884()";
        if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
		// Check the refresh flag and refresh the KPI bean if needed.
		if (K_Total_No_Of_Reject_Request_In_MIKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_MI();	
			K_Total_No_Of_Reject_Request_In_MIKpiBeanNeedsRefresh=false;
		}
		
		final List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_MIKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		
		if(null != kpiRangeBeans) {
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while(iterator.hasNext()) {
				final KpiRangeBean currentKpiRangeBean = iterator.next();
				// Only the range id differs from the acceptable-range getters. The first bean with
				// this exact id wins.
				if( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_MI/warning") ) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}		
		}
		
		if(null == kpiRangeBean) {
			final KPIExecutionInformation kpiExecInfo = 
			    new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MI", "Total_No._of_Reject_Request_in_MI");
			final KPIRangeExecutionInformation execInfo = 
			    new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			final KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
			    getConfig(),
				e,
			    execInfo,
			    null,
			    getCurrentEvent(),			     
			    logger,
				LOGGER_NAME);
			// Stops execution whenever the warning range cannot be found.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
	
	    /* Retrieve the kpi value from the kpi range bean. */
		BigDecimal value = null; 
		// A null start bound is reported through handleKpiRangeValueNullThrowable, and if the
		// handler returns, null comes back.
		value = kpiRangeBean.getStartValue();
		if(null!=value){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			
			ret = new XsDecimal(value);
		}else{
			final KPIExecutionInformation execInfo =  
			    new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MI", "Total_No._of_Reject_Request_in_MI");
			final KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
			    this.getConfig(),
			    e,
			    execInfo,
			    null,
			    this.getCurrentEvent(),
			    logger,
                LOGGER_NAME);
		}	
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}
	
	/**
	 * Returns the end bound of the "warning" range, found the same way as its start bound.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_MI_KR_Warning_1768_ES_EndValue_884() throws OMRuntimeException {
	    
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_MI_KR_Warning_1768_ES_EndValue_884()";
        if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
		// Check the refresh flag and refresh the KPI bean if needed.
		if (K_Total_No_Of_Reject_Request_In_MIKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Reject_Request_In_MI();	
			K_Total_No_Of_Reject_Request_In_MIKpiBeanNeedsRefresh=false;
		}
		
		final List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_MIKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		
		if(null != kpiRangeBeans) {
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while(iterator.hasNext()) {
				final KpiRangeBean currentKpiRangeBean = iterator.next();
				// Must stay in step with the id used by the warning start-value getter, so both
				// bounds describe one range.
				if( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_MI/warning") ) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}		
		}
		
		if(null == kpiRangeBean) {
			final KPIExecutionInformation kpiExecInfo = 
			    new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MI", "Total_No._of_Reject_Request_in_MI");
			final KPIRangeExecutionInformation execInfo = 
			    new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			final KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
			    getConfig(),
				e,
			    execInfo,
			    null,
			    getCurrentEvent(),			     
			    logger,
				LOGGER_NAME);
			// Throws after the handler has been told that the warning range is missing.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
	
	    /* Retrieve the kpi value from the kpi range bean. */
		BigDecimal value = null; 
		// Reads the end bound of the matched warning range.
		value = kpiRangeBean.getEndValue();
		if(null!=value){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			
			ret = new XsDecimal(value);
		}else{
			final KPIExecutionInformation execInfo =  
			    new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MI", "Total_No._of_Reject_Request_in_MI");
			final KpiAccessException e = new KpiAccessException("KPI range value was null");
			// A null end bound is reported without stopping execution, so callers can receive null
			// from this getter.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
			    this.getConfig(),
			    e,
			    execInfo,
			    null,
			    this.getCurrentEvent(),
			    logger,
                LOGGER_NAME);
		}	
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Returns either the wrapped end bound, or null after a reported null value.
		return ret;
	}
	
 }
